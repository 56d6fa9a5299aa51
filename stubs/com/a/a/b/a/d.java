// Stand-in for Universal Image Loader's ImageScaleType (shrunk name d): a decodes the image at full size.
package com.a.a.b.a;

public enum d {
    a
}

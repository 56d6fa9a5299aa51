// Stand-in for Universal Image Loader's HashCodeFileNameGenerator (shrunk name b): the uri's hashCode as name.
package com.a.a.a.a.b;

public class b implements a {
    @Override
    public String a(String uri) {
        return String.valueOf(uri.hashCode());
    }
}

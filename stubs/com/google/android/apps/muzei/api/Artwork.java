// Stand-in for the Muzei host API's Artwork (the Muzei app is not rebuilt): a titled image.
package com.google.android.apps.muzei.api;

import android.net.Uri;

public class Artwork {
    private final String title;
    private final Uri imageUri;

    public Artwork(String title, Uri imageUri) {
        this.title = title;
        this.imageUri = imageUri;
    }

    public String getTitle() {
        return title;
    }

    public Uri getImageUri() {
        return imageUri;
    }
}

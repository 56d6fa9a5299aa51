// Stand-in for android-async-http's RequestHandle (shrunk name j): keeps the submitted request.
package com.loopj.android.http;

public class j {
    private final b request;

    public j(b request) {
        this.request = request;
    }
}

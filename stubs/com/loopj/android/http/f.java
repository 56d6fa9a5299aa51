// Stand-in for android-async-http's JsonHttpResponseHandler (shrunk name f): a(JSONObject) for a 2xx JSON object,
// a(int) for another status, a(Throwable) for a failure or a body that is no JSON object.
package com.loopj.android.http;

import org.json.JSONObject;

public class f extends c {
    public void a(JSONObject response) {
    }

    public void a(int statusCode) {
    }

    public void a(Throwable error) {
    }

    @Override
    protected void d(int statusCode, byte[] body, Throwable error) {
        if (error != null) {
            a(error);
        } else if (statusCode / 100 != 2) {
            a(statusCode);
        } else {
            JSONObject response;
            try {
                response = new JSONObject(new String(body, "UTF-8"));
            } catch (Exception e) {
                a(e);
                return;
            }
            a(response);
        }
    }
}

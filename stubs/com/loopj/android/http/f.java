// Stand-in for android-async-http's JsonHttpResponseHandler (shrunk name f): parses the body as a JSON object.
package com.loopj.android.http;

import java.nio.charset.Charset;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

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
            return;
        }
        if (statusCode / 100 != 2) {
            a(statusCode);
            return;
        }
        Object value;
        try {
            value = new JSONTokener(new String(body, Charset.forName("UTF-8"))).nextValue();
        } catch (JSONException e) {
            a(e);
            return;
        }
        if (value instanceof JSONObject) a((JSONObject) value);
        else a(new JSONException("response is not a JSON object: " + value));
    }
}

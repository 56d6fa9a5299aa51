// Stand-in for HttpClient's Header (shrunk name d): one name/value pair.
package cz.msebera.android.httpclient;

public class d {
    public final String a, b;

    public d(String name, String value) {
        a = name;
        b = value;
    }
}

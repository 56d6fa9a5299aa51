// Stand-in for Universal Image Loader's Md5FileNameGenerator (shrunk name c): MD5 hex of the uri as name.
package com.a.a.a.a.b;

import java.math.BigInteger;
import java.security.MessageDigest;

public class c implements a {
    @Override
    public String a(String uri) {
        try {
            // Hex here; the library uses radix 36.
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"))).toString(16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

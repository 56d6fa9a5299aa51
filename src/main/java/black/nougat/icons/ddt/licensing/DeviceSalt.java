/*
 * Encrypts a string with AES in CBC mode under a 256-bit key, derived by PBKDF2 with HMAC-SHA1
 * over 1024 rounds from the package name plus device id and salted with the given bytes. The first
 * 16 salt bytes also serve as the IV. The key string is put in front of the plaintext before
 * encryption, and the result is Base64 without line breaks.
 */
package black.nougat.icons.ddt.licensing;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Obfuscates what the license policy keeps with AES, keyed by the salt, package and device id.
 */
public class DeviceSalt {
    private final byte[] salt;
    private final String password;

    public DeviceSalt(byte[] salt, String packageName, String deviceId) {
        this.salt = salt;
        this.password = packageName + deviceId;
    }

    public String obfuscate(String original, String key) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] secret = factory.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1024, 256)).getEncoded();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"), new IvParameterSpec(salt, 0, 16));
            return Base64.encodeToString(cipher.doFinal((key + original).getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a salt shorter than 16 bytes or a missing algorithm, surfaces
            // as this unchecked exception.
            throw new RuntimeException("Invalid environment", e);
        }
    }
}

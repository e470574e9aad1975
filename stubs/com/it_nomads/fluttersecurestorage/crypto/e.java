// Stand-in for flutter_secure_storage's storage cipher (a Flutter plugin): AES-GCM with its own key.
package com.it_nomads.fluttersecurestorage.crypto;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class e {
    private final SecretKey a;

    public e(SecretKey key) {
        this.a = key;
    }

    /**
     * Returns Base64 text of the 12-byte nonce followed by the sealed bytes; the plugin's own
     * cipher returns those bytes raw and leaves Base64 to its storage.
     */
    public String b(String plain) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, a, new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(12 + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
    }

    public String a(String encoded) throws GeneralSecurityException {
        byte[] all = Base64.decode(encoded, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, a, new GCMParameterSpec(128, all, 0, 12));
        return new String(cipher.doFinal(all, 12, all.length - 12), java.nio.charset.StandardCharsets.UTF_8);
    }
}

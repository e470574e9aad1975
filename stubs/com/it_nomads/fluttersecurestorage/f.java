// Stand-in for flutter_secure_storage's storage (a Flutter plugin): values kept encrypted in preferences;
// c_2 is the storage in use, d_2 the current cipher, e_2 makes a cipher for an authenticated key.
package com.it_nomads.fluttersecurestorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.QN;
import com.it_nomads.fluttersecurestorage.crypto.e;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class f {
    public interface CipherFactory {
        e d(Context context, Cipher authenticated) throws Exception;
    }

    public Context b;
    public Object c_2;
    public e d_2;
    public CipherFactory e_2;

    /** Re-encrypts every value in preferences from the old cipher to the new one. */
    public void s(e oldCipher, SharedPreferences preferences, e newCipher) throws GeneralSecurityException {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            editor.putString(entry.getKey(), newCipher.b(oldCipher.a((String) entry.getValue())));
        }
        editor.commit();
    }

    /** Tells the migration's listener that it is over. */
    public static void y(QN listener) {
        if (listener != null) {
            listener.a();
        }
    }

    /** Writes every plain value encrypted with the cipher. */
    public static void e(HashMap<String, String> values, SharedPreferences preferences, e cipher) throws GeneralSecurityException {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), cipher.b(entry.getValue()));
        }
        editor.commit();
    }
}

// Stand-in for a machine-named androidx helper (BundleCompat on API 34+): the type-checked parcelable lookup.
package androidx.activity;

import android.os.Bundle;

public final class m {
    public static Object b(Bundle bundle, String key, Class<?> clazz) {
        return bundle.getParcelable(key, clazz);
    }
}

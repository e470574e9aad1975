// Stand-in for org.chromium.support_lib_boundary.util.b (a machine-named helper): p draws a drawable
// into a bitmap; g reports that a required value was null; e casts a WebView invocation handler to a
// boundary interface.
package org.chromium.support_lib_boundary.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

public final class b {
    public static Bitmap p(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The boundary interface of the given class over the WebView's invocation handler. */
    public static Object e(Class<?> boundary, java.lang.reflect.InvocationHandler handler) {
        return handler == null ? null : java.lang.reflect.Proxy.newProxyInstance(b.class.getClassLoader(), new Class<?>[]{boundary}, handler);
    }

    public static void g() {
        Log.w("b", "A required value was null");
    }
}

// Stand-in for a machine-named merged helper (not a framework class despite its package): c gives the
// app's shared checkout analytics, sending to the server named by the app's meta-data
// payu_analytics_url.
package android.support.v4.media.session;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;

public final class a {
    private static PayUAnalytics analytics;

    public static synchronized PayUAnalytics c(Context context) {
        if (analytics == null) {
            Bundle metaData = null;
            try {
                metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            analytics = new PayUAnalytics(metaData == null ? null : metaData.getString("payu_analytics_url"));
        }
        return analytics;
    }
}

// Stand-in for a machine-named helper (f here) that the checkout calls once an offer holds for the
// selected option; its own role is not known, so it records the event in the analytics log.
package androidx.work.impl;

import android.content.Context;

import com.payu.base.models.PaymentOption;
import com.payu.ui.model.utils.AnalyticsUtils;

public class f {
    private final Context context;

    public f(Context context) {
        this.context = context;
    }

    public void b(PaymentOption selectedOption) {
        AnalyticsUtils.INSTANCE.logEventNameForKibana(context, "offer valid for option",
                selectedOption == null ? null : selectedOption.getBankName());
    }
}

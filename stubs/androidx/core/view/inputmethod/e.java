// Stand-in for a machine-named merged task (AAR only; the role is the checkout's): role 25 finishes a
// UPI payment that has no configured timeout.
package androidx.core.view.inputmethod;

import com.payu.upisdk.upi.PendingTask;
import com.payu.upisdk.upi.UpiPaymentResponseHandler;

public class e implements PendingTask {
    private final Object a;

    private final int b;

    public e(Object owner, int role) {
        this.a = owner;
        this.b = role;
    }

    @Override
    public void run() {
        if (b != 25) {
            throw new IllegalArgumentException("role " + b);
        }
        ((UpiPaymentResponseHandler) a).finishPayment();
    }
}

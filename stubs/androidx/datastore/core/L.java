// Stand-in for a machine-named lambda (L here) that serves several roles by number; the checkout
// screen's offer tiles use role 4, where a tapped option becomes the selected one and its offer is
// checked; as DataStore's actor completion hook (any other role) the cause it is given goes on to
// the hook a.
package androidx.datastore.core;

import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.HorizontalAdapter;
import com.payu.ui.view.fragments.CheckoutFragment;
import com.payu.ui.viewmodel.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class L implements HorizontalAdapter.OnItemClickListener, Function1<Object, Object> {
    private final Object a;
    private final int role;

    public L(Object a, int role) {
        this.a = a;
        this.role = role;
    }

    @Override
    public void onItemClick(PaymentOption option) {
        CheckoutViewModel viewModel = ((CheckoutFragment) a).getCheckoutViewModel();
        if (role == 4 && viewModel != null) {
            viewModel.updateSelectedOption(option, true);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object cause) {
        if (a instanceof Function1) {
            ((Function1<Object, ?>) a).invoke(cause);
        }
        return Unit.INSTANCE;
    }
}

// Stand-in for a machine-named click handler (L here) that serves several roles by number; the
// checkout screen's offer tiles use role 4, where a tapped option becomes the selected one and its
// offer is checked.
package androidx.datastore.core;

import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.HorizontalAdapter;
import com.payu.ui.view.fragments.CheckoutFragment;
import com.payu.ui.viewmodel.PaymentViewModel2;

public class L implements HorizontalAdapter.OnItemClickListener {
    private final CheckoutFragment fragment;
    private final int role;

    public L(CheckoutFragment fragment, int role) {
        this.fragment = fragment;
        this.role = role;
    }

    @Override
    public void onItemClick(PaymentOption option) {
        PaymentViewModel2 viewModel = fragment.getPaymentViewModel2();
        if (role == 4 && viewModel != null) {
            viewModel.updateSelectedOption(option, true);
        }
    }
}

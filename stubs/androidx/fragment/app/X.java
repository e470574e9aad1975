// Stand-in for androidx's menu-provider entry (an AAR): the provider in a.
package androidx.fragment.app;

import android.view.MenuItem;

public class X {
    public interface Provider {
        boolean p(MenuItem item);
    }

    public final Provider a;

    public X(Provider provider) {
        this.a = provider;
    }
}

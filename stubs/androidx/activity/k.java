// Stand-in for androidx.activity.k (a machine-named merged Runnable): role 29 only, posted by BitmapDispatcher's mode 0.
package androidx.activity;

import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.checkoutpro.layers.BitmapDispatcher;

public final class k implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public k(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (a) {
            case 29:
                // Hands the asset provider's image (c) to the image listener (b) on this thread, if it has an image and a type.
                new BitmapDispatcher((OnFetchImageListener) b, 1).onBitmapReceived(null, (ImageDetails) c);
                return;
        }
    }
}

// Stand-in for androidx's FileProvider (an AAR): the content URI of a file under an authority that the
// manifest declares a provider for.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class f {
    public static Uri d(Context context, String authority, File file) {
        if (context.getPackageManager().resolveContentProvider(authority, 0) == null) {
            throw new IllegalArgumentException("No provider is declared for the authority " + authority);
        }
        return new Uri.Builder().scheme("content").authority(authority)
                .appendPath(file.getParentFile().getName()).appendPath(file.getName()).build();
    }
}

// Stand-in for the PhonePe SDK's transaction launcher (a host SDK, not rebuilt): logs the launch event and
// opens the payment app named in the parameters with them.
package krrvc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public final class a {
    public void a(Bundle params, Map<String, ?> event) {
        Log.i("PhonePeSDK", "B2B PG launch " + event);
        Intent intent = new Intent(Intent.ACTION_VIEW).setPackage(params.getString("openIntentWithApp")).putExtras(params);
        sdkcore.Container.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

// Stand-in for androidx.profileinstaller's receiver (AAR only): the broadcast receiver whose result
// code carries the profile installer's result. Installing profiles is the host's work.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

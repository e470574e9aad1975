// Stand-in for WorkManager's system-alarm service (AAR only): told when all commands are processed, it stops.
package androidx.work.impl.background.systemalarm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemAlarmService extends Service {
    public boolean allCommandsProcessed;

    public void a() {
        allCommandsProcessed = true;
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

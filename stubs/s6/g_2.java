// Stand-in for the Firebase intent-handling service (EnhancedIntentService): handles the intents handed to it.
package s6;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class g_2 extends Service {
    public static final int O = 0;
    public static final int DEFAULT_ID = O;

    public void a(Intent intent) {
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
        Log.d("IntentTaskService", "handled " + intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

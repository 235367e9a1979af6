package d;

import android.content.Context;

/** Runs once be-apps.json is in: marks the more-apps cache ready from now on (MoreAppsCache.isReady). */
public final class o_2 implements Runnable {
    public final Context context;

    public o_2(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        context.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_READY", true)
                .putLong("LAST_DOWNLOAD_TIME2", System.currentTimeMillis()).apply();
    }
}

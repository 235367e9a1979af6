// Stand-in for AndroidX ContextCompat.checkSelfPermission.
package permissions;

import android.content.Context;

public class PermissionHelper {
    public static int checkSelfPermission(Context context, String permission) {
        // No null check here, unlike AndroidX, which rejects a null permission first.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}

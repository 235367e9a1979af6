// Stand-in for AndroidX ContextCompat.checkSelfPermission under a second name: hands on to PermissionHelper.
package compat;

import android.content.Context;

import permissions.PermissionHelper;

public class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return PermissionHelper.checkSelfPermission(context, permission);
    }
}

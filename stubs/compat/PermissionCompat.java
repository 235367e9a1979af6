// Stand-in for AndroidX ContextCompat.checkSelfPermission under a second name: the same as PermissionHelper.
package compat;

import permissions.PermissionHelper;

public class PermissionCompat extends PermissionHelper {
}

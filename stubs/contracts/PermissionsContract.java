// Stand-in for AndroidX ActivityResultContracts.RequestMultiplePermissions: String[] in, permission -> granted out.
package contracts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.LinkedHashMap;
import java.util.Map;

public class PermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    @Override
    public Intent createIntent(Context context, String[] input) {
        return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, input);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // The result code is ignored here, and a null intent or a missing extra throws, while the
        // AndroidX contract returns an empty map in those cases.
        Map<String, Boolean> result = new LinkedHashMap<>();
        String[] permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
        int[] grants = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
        for (int i = 0; i < permissions.length; i++) {
            result.put(permissions[i], grants[i] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}

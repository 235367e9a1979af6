package camera;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Activity-result callback; kind 13 takes the magnifier's permission result (the screen re-checks the camera
 * permission on resume).
 */
public class ResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public ResultCallback(int kind) {
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        Log.d("MagnifierFragment", "permission result: " + result);
    }
}

/*
 * Runs the app once for inspection by hand and asserts nothing. The camera and the permission are
 * set up before the activity is built. A second of looper time passes (a second more when
 * skipping). The window is then drawn to a PNG, and the visible views that have an app id or text
 * are printed.
 */
package com.beautifulessentials.magnifier;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric: mvn -q test -Dtest=Launcher [-Dcamera=denied] [-Dskip=true].
 * Adds the camera, grants CAMERA unless denied, writes target/screenshot.png and prints the shown views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    @Test
    public void launch() throws Exception {
        // A back camera with up to 8× zoom, exposure compensation from -12 to 12 and a flash; it
        // is added before the activity is built so the app finds it.
        TestCamera.add(8f, -12, 12, true);
        // Any value but "denied", or no value, grants CAMERA.
        if (!"denied".equals(System.getProperty("camera")))
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MagnifierMainActivity activity = Robolectric.buildActivity(MagnifierMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View skip = activity.findViewById(R.id.skip_button);
        if (Boolean.getBoolean("skip") && skip != null && skip.isShown()) {
            skip.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out window; at xhdpi (2 px per dp) the 360dp width gives 720 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
        print(root, "");
    }

    static void print(View view, String indent) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown()) return;
        // Only app resource ids (top byte 0x7f, e.g. 0x7f0a0012) are looked up, because the name
        // lookup throws for ids with no resource entry, such as generated ids.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty())
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}

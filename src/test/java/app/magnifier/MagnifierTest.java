/*
 * Drives the magnifier screen on a 360x640 dp configuration. Each test registers a fake camera
 * through TestCamera, opens the activity and skips the welcome screen to reach MagnifierFragment.
 * It then uses clicks, touches, slider drags and two-finger pinches. The results are checked in
 * the request settings of the fragment's CameraControlManager, in the zoom state and in view
 * visibility, alpha and translation. The main looper is idled after each action so posted UI and
 * camera work has run before assertions. The zoom bar is rotated, so its positions are computed
 * along the view's height.
 */
package app.magnifier;

import static android.hardware.camera2.CaptureRequest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.PixelCopy;
import android.view.View;
import android.widget.*;

import androidx.camera.lifecycle.c_2;

import app.camera.CameraControlManager;
import app.onboarding.OptionsFragment;
import core.ZoomInfo;

import com.beautifulessentials.magnifier.MagnifierMainActivity;
import com.beautifulessentials.magnifier.R;
import com.beautifulessentials.magnifier.TestCamera;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MagnifierTest {
    MagnifierMainActivity a;
    MagnifierFragment f;

    @Before
    public void newProvider() {
        // Cleared before every test so a static value from an earlier test does not carry over.
        c_2.f.b = null;
    }

    /** From the start: welcome, skip, the magnifier. */
    void open(boolean grant) {
        // Without this grant the screen shows its touch blocker and permission button instead of a
        // camera.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a = Robolectric.buildActivity(MagnifierMainActivity.class).setup().get();
        // Idling between setup and the skip click lets the welcome screen's posted work run first.
        idle();
        a.findViewById(R.id.skip_button).performClick();
        idle();
        f = (MagnifierFragment) a.getSupportFragmentManager().current;
    }

    static void idle() {
        // idleFor advances the fake clock by one second, so delayed posts due within that time
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    CameraControlManager control() {
        return f.cameraControl.getControl();
    }

    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Drags a horizontal slider to a fraction of its track. */
    static void drag(SeekBar bar, float at) {
        // The touch point is measured from the left padding across the inner track; for example, a
        // 200 px bar with 10 px padding on each side at 0.5 gives 10 + 180 * 0.5 = 100.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * at;
        touch(bar, MotionEvent.ACTION_DOWN, x, 5);
        touch(bar, MotionEvent.ACTION_UP, x, 5);
    }

    /**
     * Builds a two-pointer event with the first finger fixed at x = 100 and the second at x1; the
     * pointer count sets how many of the coordinates the event uses.
     */
    static MotionEvent pinch(int action, float x1, int pointers) {
        PointerCoords[] c = {new PointerCoords(), new PointerCoords()};
        c[0].x = 100;
        c[1].x = x1;
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, pointers, new int[]{0, 1}, c, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void boundCameraSetsZoomAndExposureRanges() {
        TestCamera.add(8f, -12, 12, true);
        open(true);
        assertEquals("1x", ((TextView) v(R.id.text_view_min_zoom)).getText().toString());
        assertEquals("8x", ((TextView) v(R.id.text_view_max_zoom)).getText().toString());
        SeekBar zoom = v(R.id.seekbar_zoom);
        // The zoom slider works in hundredths, so 1x to 8x maps to 100..800.
        assertEquals(100, zoom.getMin());
        assertEquals(800, zoom.getMax());
        SeekBar exposure = f.optionsDialog.findViewById(R.id.exposure_slider);
        // The exposure slider also works in hundredths of an index, so -12..12 maps to
        // -1200..1200.
        assertEquals(-1200, exposure.getMin());
        assertEquals(1200, exposure.getMax());
        assertEquals(View.INVISIBLE, v(R.id.touch_blocker).getVisibility());
        assertEquals(View.INVISIBLE, v(R.id.button_permission).getVisibility());
    }

    @Test
    public void withoutCameraPermissionTheButtonOpensSettings() {
        open(false);
        assertEquals(View.VISIBLE, v(R.id.touch_blocker).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.button_permission).getVisibility());
        while (shadowOf(a).getNextStartedActivity() != null) ;
        v(R.id.button_permission).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        // The permission button opens the app details settings for this package.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.beautifulessentials.magnifier", settings.getDataString());
        // The menu button still works without camera permission.
        v(R.id.button_hamburger).performClick();
        idle();
        assertTrue(a.getSupportFragmentManager().current instanceof OptionsFragment);
    }

    @Test
    public void sliderAndPinchSetTheZoomRatio() {
        TestCamera.add(8f, -12, 12, true);
        open(true);
        View bar = v(R.id.seekbar_zoom);
        // Touching 150/700 of the height up from the bottom selects 100 + 150 = 250 on the
        // 100..800 range, which is 2.5x.
        float y = bar.getHeight() * (1 - 150f / 700);
        touch(bar, MotionEvent.ACTION_DOWN, 5, y);
        touch(bar, MotionEvent.ACTION_UP, 5, y);
        idle();
        assertEquals(2.5f, control().settings.get(CONTROL_ZOOM_RATIO));
        // Both the request settings and the published zoom state report the new ratio.
        assertEquals(2.5f, ((ZoomInfo) f.cameraControl.getInfo().zoomStateData.getValue()).getZoomRatio(), 0);
        assertThumbAt(bar, 150f / 700);

        View preview = v(R.id.camera_preview_view);
        // The fingers are 400 apart at the first move and 800 at the second; the asserted 5x is
        // 2.5x doubled, matching that doubled span.
        preview.dispatchTouchEvent(pinch(MotionEvent.ACTION_DOWN, 100, 1));
        // Shifting 1 by 8 puts pointer index 1 into the action's pointer-index bits, marking the
        // second finger as the one going down.
        preview.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 400, 2));
        preview.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 500, 2));
        preview.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 900, 2));
        idle();
        assertEquals(5f, control().settings.get(CONTROL_ZOOM_RATIO));
        // 5x is 500 on the 100..800 bar, which is 400 of 700 up from the bottom.
        assertThumbAt(bar, 400f / 700);
    }

    /** The rotated bar draws its thumb this far up its track. */
    static void assertThumbAt(View bar, float fromBottom) {
        SeekBar seekBar = (SeekBar) bar;
        // The bar's unrotated width is the view's height, so the track is that height minus the
        // left and right padding, and the thumb centre is measured along it within 0.05.
        int track = bar.getHeight() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        float at = (seekBar.getThumb().getBounds().exactCenterX() - seekBar.getPaddingLeft()) / track;
        assertEquals(fromBottom, at, 0.05f);
    }

    @Test
    public void freezeShowsStillFrameAndLocksZoom() {
        TestCamera.add(8f, -12, 12, true);
        open(true);
        // The alpha of layout_magnifier shows whether the zoom controls are locked.
        View zoomBar = v(R.id.layout_magnifier), bar = v(R.id.seekbar_zoom);
        ImageView still = v(R.id.frozen_camera_view);
        View exposure = f.optionsDialog.findViewById(R.id.exposure_slider);
        CheckBox freeze = v(R.id.checkbox_freeze_camera);
        // Freezing puts a captured bitmap into the still view, sets the zoom container's alpha to
        // 0 and hides the exposure slider.
        freeze.performClick();
        idle();
        assertNotNull(((BitmapDrawable) still.getDrawable()).getBitmap());
        assertEquals(0f, zoomBar.getAlpha(), 0);
        assertEquals(View.GONE, exposure.getVisibility());
        // y = 0 is the top of the rotated bar, the max-zoom end, yet zoom stays at 1 while frozen.
        touch(bar, MotionEvent.ACTION_DOWN, 5, 0);
        idle();
        assertEquals(1f, control().settings.get(CONTROL_ZOOM_RATIO));

        // Unfreezing clears the bitmap and restores the alpha and the slider, and the same touch
        // now sets 8x.
        freeze.performClick();
        idle();
        assertNull(((BitmapDrawable) still.getDrawable()).getBitmap());
        assertEquals(1f, zoomBar.getAlpha(), 0);
        assertEquals(View.VISIBLE, exposure.getVisibility());
        touch(bar, MotionEvent.ACTION_DOWN, 5, 0);
        idle();
        assertEquals(8f, control().settings.get(CONTROL_ZOOM_RATIO));
    }

    @Test
    public void flashlightCheckboxSwitchesTheTorch() {
        TestCamera.add(8f, -12, 12, true);
        open(true);
        CheckBox light = v(R.id.checkbox_flashlight);
        light.performClick();
        idle();
        assertEquals(FLASH_MODE_TORCH, control().settings.get(FLASH_MODE));
        light.performClick();
        idle();
        assertEquals(FLASH_MODE_OFF, control().settings.get(FLASH_MODE));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void optionsSheetSetsExposureContrastAndBrightness() {
        // Native graphics together with hardware pixel-copy rendering let PixelCopy capture the
        // preview's render effect; the property is cleared at the end.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware");
        TestCamera.add(8f, -12, 12, true);
        open(true);
        View buttons = v(R.id.layout_action_buttons);
        CheckBox options = v(R.id.checkbox_show_options);
        options.performClick();
        idle();
        assertTrue(f.optionsDialog.isShowing());
        // The action buttons shift down 64 dp while the sheet shows, converted to pixels by the
        // display density, within 1 px.
        assertEquals(64 * a.getResources().getDisplayMetrics().density, buttons.getTranslationY(), 1);

        // 0.64 of the -1200..1200 slider is -1200 + 2400 * 0.64 = 336, which the assertion below
        // reads as index 3.
        drag(f.optionsDialog.findViewById(R.id.exposure_slider), 0.64f);
        drag(f.optionsDialog.findViewById(R.id.contrast_slider), 0.75f);
        drag(f.optionsDialog.findViewById(R.id.brightness_slider), 0.625f);
        idle();
        assertEquals(3, control().settings.get(CONTROL_AE_EXPOSURE_COMPENSATION));
        f.optionsDialog.dismiss();
        idle();
        // Dismissing the sheet unchecks the options box and moves the buttons back to 0.
        assertFalse(options.isChecked());
        assertEquals(0f, buttons.getTranslationY(), 0);
        // The preview's render effect on grey 0x60: (0.376 - 0.5) * (1 + 0.5) + 0.5 + 0.25 = 0.565
        View preview = v(R.id.camera_preview_view);
        // The grey background fills the preview so the centre pixel shows only the effect's
        // result.
        preview.setBackgroundColor(0xFF606060);
        Bitmap shot = Bitmap.createBitmap(a.getWindow().getDecorView().getWidth(), a.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
        PixelCopy.request(a.getWindow(), shot, r -> {}, new Handler(Looper.getMainLooper()));
        idle();
        // 0.565 * 255 is about 144, allowed within 3.
        assertEquals(144, Color.red(shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2)), 3);
        System.clearProperty("robolectric.pixelCopyRenderMode");
    }

    @Test
    public void cameraWithoutExposureCompensationHidesTheSlider() {
        // A compensation range of 0..0 means no exposure control, so the slider and its icon are
        // both gone.
        TestCamera.add(8f, 0, 0, true);
        open(true);
        assertEquals(View.GONE, f.optionsDialog.findViewById(R.id.exposure_slider).getVisibility());
        assertEquals(View.GONE, f.optionsDialog.findViewById(R.id.exposure_icon).getVisibility());
    }
}

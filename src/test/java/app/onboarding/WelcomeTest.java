/*
 * Drives the main activity under Robolectric through the welcome flow for a new user, a subscriber
 * and a user whose free days are over. Each test starts from an empty static purchase list and
 * opens the activity with start(). Time moves only when idle() runs the main looper, so slide
 * changes and click timing are checked against a clock the test controls.
 */
package app.onboarding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import app.billing.BillingHolder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.beautifulessentials.magnifier.MagnifierMainActivity;
import com.beautifulessentials.magnifier.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 86400000L;

    @Before
    public void emptyStore() {
        // The purchase list is static, so it outlives a test; without clearing it, a purchase
        // seeded by one test would make the next one start as a subscriber.
        BillingClient.purchases.clear();
    }

    /**
     * Builds the activity through create, start and resume, and runs what is already due. It
     * checks that the first permission asked for is POST_NOTIFICATIONS, then drains the
     * started-activity queue so that later getNextStartedActivity calls see only what the test
     * caused.
     */
    static Activity start() {
        Activity a = Robolectric.buildActivity(MagnifierMainActivity.class).setup().get();
        idle(0);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        while (shadowOf(a).getNextStartedActivity() != null) ;  // the notification permission request
        return a;
    }

    /**
     * Moves the main looper's clock ahead by ms and runs each task that falls due; idle(0) runs
     * only what is already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * True if either child's drawable was created from the given resource, so during a switch both
     * the incoming and the outgoing image count; a child with no drawable yet is skipped.
     */
    static boolean shows(ImageSwitcher slides, int image) {  // the switcher's two views hold the new and the last image
        for (int i = 0; i < slides.getChildCount(); i++) {
            Drawable d = ((ImageView) slides.getChildAt(i)).getDrawable();
            if (d != null && shadowOf(d).getCreatedFromResId() == image)
                return true;
        }
        return false;
    }

    @Test
    public void newUserSeesWelcomeAndLeavesUnpaid() {
        Activity a = start();
        TextView title = a.findViewById(R.id.app_name);
        assertTrue(title.getPaint().getShader() instanceof LinearGradient);
        assertEquals(a.getString(R.string.subscription_text, "$9.99"), ((TextView) a.findViewById(R.id.priceText)).getText().toString());

        ImageSwitcher slides = a.findViewById(R.id.imageSwitcher);
        // Slides switch between 1800 and 2000 ms, then every 2000 ms: bg1 → bg2 → bg3 → bg1.
        assertTrue(shows(slides, R.drawable.welcome_bg1));
        idle(1800);
        assertFalse(shows(slides, R.drawable.welcome_bg2));
        idle(200);
        assertTrue(shows(slides, R.drawable.welcome_bg2));
        idle(2000);
        assertTrue(shows(slides, R.drawable.welcome_bg3));
        idle(2000);
        assertTrue(shows(slides, R.drawable.welcome_bg1));

        View main = a.findViewById(R.id.main_btn);
        main.performClick();
        Intent flow = shadowOf(a).getNextStartedActivity();
        assertEquals("magnifier_premium_yearly", flow.getStringExtra("productId"));
        // A second click 500 ms after the first starts no second purchase flow.
        idle(500);
        main.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // With no purchase made, the user is not subscribed and the welcome screen stays, with the
        // same button view.
        idle(0);
        assertFalse(BillingHolder.isSubscribed(a));
        assertSame(main, a.findViewById(R.id.main_btn));

        View skip = a.findViewById(R.id.skip_button);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        idle(0);
        assertNull(a.findViewById(R.id.main_btn));
        assertNotNull(a.findViewById(R.id.camera_preview_view));
    }

    @Test
    public void subscriberContinuesToMagnifier() throws Exception {
        long bought = System.currentTimeMillis() - DAY;
        BillingClient.purchases.add(new Purchase("{\"productIds\":[\"magnifier_premium_yearly\"],\"purchaseTime\":" + bought
                + ",\"purchaseToken\":\"t\",\"acknowledged\":false}"));
        Activity a = start();
        assertTrue(BillingHolder.isSubscribed(a));
        // Expiry is the purchase time plus 365 days, i.e. bought + 31,536,000,000 ms; start() has
        // also acknowledged the purchase.
        assertEquals(bought + 365 * DAY, BillingHolder.instance.preferences.getLong("ExpireDate", 0));
        assertTrue(BillingClient.purchases.get(0).c.getBoolean("acknowledged"));

        Activity next = start();
        TextView main = next.findViewById(R.id.main_btn);
        assertEquals(next.getString(R.string.continue_text), main.getText().toString());
        idle(1001);
        main.performClick();
        idle(0);
        assertNotNull(next.findViewById(R.id.camera_preview_view));
    }

    @Test
    public void skipHiddenOnceFreeDaysAreUsed() {
        // A first start one week back in the "Billing" preferences (mode 0 is MODE_PRIVATE) counts
        // as free days used up, so skip is GONE.
        RuntimeEnvironment.getApplication().getSharedPreferences("Billing", 0).edit()
                .putLong("FirstStart", System.currentTimeMillis() - 7 * DAY).apply();
        Activity a = start();
        assertEquals(View.GONE, a.findViewById(R.id.skip_button).getVisibility());
        assertFalse(BillingHolder.isSubscribed(a));
    }
}

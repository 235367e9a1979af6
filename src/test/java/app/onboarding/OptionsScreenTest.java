/*
 * Shared helpers and a test for the options screen. start() launches the main activity with a
 * more-apps URL extra and taps past the welcome screen. tap() clicks a view and idles the main
 * looper. The other helpers read the current fragment, a TextView's text and the next started
 * activity, and MoreAppsTest imports them statically. The test checks the four option rows and the
 * intents their taps start, the error toast when no activity handles mail, the credits screen with
 * back navigation, and the free-days label.
 */
package app.onboarding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;

import app.magnifier.MagnifierFragment;

import com.beautifulessentials.magnifier.MagnifierMainActivity;
import com.beautifulessentials.magnifier.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {
    /** The start with the app list's URL, then welcome → skip → magnifier. */
    public static MagnifierMainActivity start(String moreAppsUrl) {
        // With port 1 nothing answers, so tests using that address run without a more-apps list.
        Intent intent = new Intent().putExtra("more_apps_url", moreAppsUrl);
        MagnifierMainActivity a = Robolectric.buildActivity(MagnifierMainActivity.class, intent).setup().get();
        tap(a, R.id.skip_button);
        return a;
    }

    public static void tap(View v) {
        v.performClick();
        // idle() runs only tasks already due, unlike the one-second idleFor in MagnifierTest.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(MagnifierMainActivity a, int id) {
        tap(a.findViewById(id));
    }

    public static Fragment shown(MagnifierMainActivity a) {
        return a.getSupportFragmentManager().current;
    }

    public static String text(MagnifierMainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static Intent next(MagnifierMainActivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void optionsScreenRowsAndLinks() {
        MagnifierMainActivity a = start("https://127.0.0.1:1/be-apps.json");
        tap(a, R.id.button_hamburger);
        // A fresh first start shows the full 7 days.
        assertEquals("Or use for free for 7 more days", text(a, R.id.days_left_label));
        assertEquals(a.getString(R.string.app_version, "1.0"), text(a, R.id.top_text));
        LinearLayout rows = a.findViewById(R.id.option_rows);
        int[] names = {R.string.contact_us, R.string.privacy_policy, R.string.terms_of_use, R.string.credits};
        int[] icons = {R.drawable.contact, R.drawable.privacy, R.drawable.terms_of_use, R.drawable.libraries};
        int[] backgrounds = {R.drawable.options_bg1, R.drawable.options_bg2, R.drawable.options_bg3, R.drawable.options_bg4};
        // The rows must appear in this order, each matching its name, icon and background by
        // position.
        assertEquals(4, rows.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = rows.getChildAt(i);
            assertEquals(a.getString(names[i]), ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
            assertEquals(backgrounds[i], shadowOf(row.getBackground()).getCreatedFromResId());
        }
        while (next(a) != null) ;

        tap(rows.getChildAt(0));
        Intent mail = next(a);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{a.getString(R.string.support_from)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(a.getString(R.string.support_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body lists the locale, device model, OS release and app version 1.0 inside
        // brackets.
        assertEquals("[" + a.getResources().getConfiguration().getLocales().get(0) + " " + Build.MODEL + " "
                + Build.VERSION.RELEASE + " 1.0]", mail.getStringExtra(Intent.EXTRA_TEXT));
        tap(rows.getChildAt(1));
        // The privacy and terms rows open web pages, and the bottom section opens the developer
        // page in the store.
        assertEquals("https://vendor.example/privacy-policy.html", next(a).getDataString());
        tap(rows.getChildAt(2));
        assertEquals("https://vendor.example/terms-of-use.html", next(a).getDataString());
        tap(a, R.id.bottom_section);
        Intent dev = next(a);
        assertEquals(Intent.ACTION_VIEW, dev.getAction());
        assertTrue(dev.getDataString().startsWith("https://play.google.com/store/apps/dev"));

        // With activity checking on, a start that no activity resolves fails, so the contact row
        // shows the generic error toast.
        shadowOf(a.getApplication()).checkActivities(true);
        tap(rows.getChildAt(0));
        assertEquals(a.getString(R.string.generic_error), ShadowToast.getTextOfLatestToast());

        // The credits row opens CreditsFragment, and back returns to the options.
        tap(rows.getChildAt(3));
        assertTrue(shown(a) instanceof CreditsFragment);
        a.onBackPressed();
        assertTrue(shown(a) instanceof OptionsFragment);

        // Free days used up: 0, not negative.
        a.getSharedPreferences("Billing", 0).edit().putLong("FirstStart", System.currentTimeMillis() - 9 * 86400000L).apply();
        // Closing and reopening rebuilds the label from the new first start; 7 days minus 9
        // elapsed would give -2.
        tap(a, R.id.close);
        assertTrue(shown(a) instanceof MagnifierFragment);
        tap(a, R.id.button_hamburger);
        assertEquals("Or use for free for 0 more days", text(a, R.id.days_left_label));
    }
}

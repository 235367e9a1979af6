/*
 * Tests the more-apps list. The activity downloads a JSON list from a URL in its start intent, and
 * MoreAppsCache records when the last download happened and whether it is ready. The options menu
 * shows the more-apps button only while the list is ready. One test serves the list from a local
 * HTTPS server and walks the more-apps, subscription and membership screens. Another points at an
 * unreachable port and checks the failure flag and log. The last checks cached file names, the
 * shortcut for a recorded URL and the one-day expiry. Start and tap helpers come from
 * OptionsScreenTest.
 */
package app.moreapps;

import static app.onboarding.OptionsScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;

import androidx.datastore.preferences.protobuf.q1_2;

import app.billing.BillingHolder;
import app.onboarding.OptionsFragment;

import com.beautifulessentials.bebase.App;
import com.beautifulessentials.magnifier.MagnifierMainActivity;
import com.beautifulessentials.magnifier.R;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.net.*;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * The same two-entry list is served by the local server and written as the cached file in
     * cacheRules.
     */
    static final String APPS = "[{\"packageName\":\"com.example.notes\",\"name\":\"Notes\"},"
            + "{\"packageName\":\"com.beautifulessentials.magnifier\",\"name\":\"Magnifier\"}]";
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000.
     */
    static final long DAY = 86400000L;

    @Before
    public void reset() {
        // downloadFailed is static, so without this reset a failure in one test would carry into
        // the next.
        MoreAppsCache.downloadFailed = false;
    }

    static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("MoreAppsUtils", 0);
    }

    // Up to 10 s; other tests' downloads may fail meanwhile.
    static void await(BooleanSupplier done) throws InterruptedException {
        // The loop stops after 500 checks 20 ms apart and returns without error, so the assertion
        // that follows reports a timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
            Thread.sleep(20);
    }

    @Test
    public void listFromLocalServerOpensMoreAppsScreen() throws Exception {
        char[] pw = "testpass".toCharArray();
        // The key store serves both as the server's key and as the client's trust anchor, and
        // replacing the default HTTPS socket factory makes the app's connection accept the local
        // certificate.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(getClass().getResourceAsStream("/localhost.p12"), pw);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pw);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(ks);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        // Port 0 takes a free port, which is read back below to build the URL.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/be-apps.json", ex -> {
            // The string length equals the byte count because the list is all ASCII.
            ex.sendResponseHeaders(200, APPS.length());
            ex.getResponseBody().write(APPS.getBytes());
            ex.close();
        });
        server.start();
        try {
            MagnifierMainActivity a = start("https://127.0.0.1:" + server.getAddress().getPort() + "/be-apps.json");
            // The download has finished once the last-download time is nonzero.
            await(() -> prefs(a).getLong("LAST_DOWNLOAD_TIME2", 0) != 0);
            assertTrue(MoreAppsCache.isReady(a));
            tap(a, R.id.button_hamburger);
            assertTrue(a.findViewById(R.id.more_apps_btn).isShown());
            tap(a, R.id.more_apps_btn);
            assertEquals("Magnifier", text(a, R.id.app_name_text_view));
            ImageView icon = a.findViewById(R.id.app_icon);
            assertEquals(R.drawable.app_icon_replacement, shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertTrue(a.findViewById(R.id.subscribe_card).isShown());
            assertFalse(a.findViewById(R.id.membership_card).isShown());
            // A non-member sees the subscribe card with the price filled into the subscription
            // text, and the membership card stays hidden.
            assertEquals(a.getString(R.string.subscription_text, "$9.99"), text(a, R.id.subscriptionText));
            while (next(a) != null) ;
            tap(a, R.id.upgrade2_btn);
            assertEquals("magnifier_premium_yearly", next(a).getStringExtra("productId"));
            assertFalse(BillingHolder.isSubscribed(a));
            tap(a, R.id.close);
            assertTrue(shown(a) instanceof OptionsFragment);
            ((q1_2) BillingHolder.instance.host).l();  // a product loads after the screen has gone

            // A member: profile banner, expiry date.
            long expiry = System.currentTimeMillis() + 30 * DAY;
            // A stored expiry date 30 days ahead makes the user a member, so the profile shows the
            // membership card with that date as "d MMMM yyyy".
            a.getSharedPreferences("Billing", 0).edit().putLong("ExpireDate", expiry).apply();
            tap(a, R.id.close);
            tap(a, R.id.button_hamburger);
            tap(a, R.id.profile_banner_btn);
            assertTrue(a.findViewById(R.id.membership_card).isShown());
            assertEquals(new SimpleDateFormat("d MMMM yyyy").format(new Date(expiry)), text(a, R.id.membership_expire_label));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableServerLeavesCardHidden() throws Exception {
        // Nothing listens on port 1, so the download fails.
        MagnifierMainActivity a = start("https://127.0.0.1:1/be-apps.json");
        await(() -> MoreAppsCache.downloadFailed);
        assertTrue(MoreAppsCache.downloadFailed);
        // The failure is logged at ERROR under the MoreAppsUtils tag, and the more-apps button
        // stays hidden.
        assertTrue(ShadowLog.getLogsForTag("MoreAppsUtils").stream().anyMatch(l -> l.type == Log.ERROR));
        tap(a, R.id.button_hamburger);
        assertFalse(a.findViewById(R.id.more_apps_btn).isShown());
    }

    @Test
    public void cacheRules() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // loadApps reads the list from this file in the app's files directory.
        Files.writeString(new File(c.getFilesDir(), "be-apps.json").toPath(), APPS);
        List<App> apps = MoreAppsCache.loadApps(c);
        assertEquals(2, apps.size());
        // The banner file and folder names are derived from the first entry: notesbanner and
        // notes.
        assertEquals("notesbanner", MoreAppsCache.getBannerFile(c, apps.get(0)).getName());
        assertEquals("notes", MoreAppsCache.getAppFolder(c, apps.get(0)).getName());

        // Overwriting a recorded URL: no fetch, the callback runs at once.
        URL url = new URL("https://127.0.0.1:1/notes.png");
        File file = new File(c.getFilesDir(), "notes.png");
        MoreAppsCache.markDownloaded(c, url.toString());
        // Port 1 would refuse a connection, so readiness here shows no fetch took place.
        MoreAppsCache.downloadIfNeeded(c, file, new d.o_2(c), url, true);
        assertTrue(MoreAppsCache.isReady(c));

        // Ready for a day only.
        prefs(c).edit().putLong("LAST_DOWNLOAD_TIME2", System.currentTimeMillis() - DAY - 1000).commit();
        assertFalse(MoreAppsCache.isReady(c));
        // The IS_READY default is true, so this shows isReady() also stored false once the day had
        // passed.
        assertFalse(prefs(c).getBoolean("IS_READY", true));
    }
}

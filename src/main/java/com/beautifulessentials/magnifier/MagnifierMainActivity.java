package com.beautifulessentials.magnifier;

import android.os.Bundle;
import android.util.Log;

import androidx.datastore.preferences.protobuf.q1_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsBridge;
import app.billing.BillingHolder;
import app.magnifier.MagnifierFragment;
import app.moreapps.MoreAppsCache;
import app.onboarding.WelcomeFragment;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The start: sets up billing, analytics and the more-apps download, then shows the welcome
 * screen. closeWelcome moves on to the magnifier.
 */
public class MagnifierMainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Billing: connects to the store, refreshes purchases (PurchaseRestoreListener mode 0)
        // and loads the subscription's product details for the price texts.
        BillingHolder.instance = new BillingHolder(this);

        // Analytics: the sink that EventLogger hands its events to.
        AnalyticsBridge.instance = new AnalyticsBridge(new q1_2(0, new com.google.android.gms.internal.measurement.e1_2(this)));

        // More apps: fetches be-apps.json once; d.o_2 marks the cache ready when it is in.
        // A start intent may give the list's URL as the extra "more_apps_url"; otherwise the
        // more_apps_url setting is used.
        String moreAppsUrl = getIntent().getStringExtra("more_apps_url");
        try {
            MoreAppsCache.downloadIfNeeded(this, new File(getFilesDir(), "be-apps.json"), new d.o_2(this),
                    new URL(moreAppsUrl != null ? moreAppsUrl : getString(R.string.more_apps_url)), true);
        } catch (MalformedURLException e) {
            Log.e("MagnifierMainActivity", "more apps url: ", e);
        }

        show(new WelcomeFragment(), false);
    }

    /** Replaces the welcome screen with the magnifier; with addToBackStack, back returns to it. */
    public void closeWelcome(boolean addToBackStack) {
        show(new MagnifierFragment(), addToBackStack);
    }

    private void show(Fragment fragment, boolean addToBackStack) {
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        if (addToBackStack)
            transaction.addToBackStack();
        transaction.doAddOp(R.id.fragment_container, fragment, null, BackStackRecord.OP_REPLACE);
        transaction.commitInternal(false);
    }
}

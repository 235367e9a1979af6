/*
 * Checks that a fresh start of the main activity shows the welcome fragment as the only view in
 * the fragment container, with its main button shown.
 */
package com.beautifulessentials.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.onboarding.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void opensOnTheWelcomeScreen() {
        MagnifierMainActivity activity = Robolectric.buildActivity(MagnifierMainActivity.class).setup().get();
        // Runs the main-thread work posted during setup, such as a fragment commit the manager has
        // enqueued.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().current instanceof WelcomeFragment);
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        // Exactly one child, so no second fragment view sits in the container.
        assertEquals(1, container.getChildCount());
        View mainButton = container.getChildAt(0).findViewById(R.id.main_btn);
        assertTrue(mainButton.isShown());
    }
}

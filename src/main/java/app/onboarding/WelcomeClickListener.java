/*
 * Handles taps on the welcome screen. Action 0 skips past the welcome, and any other action is the
 * main button, which continues for subscribers or starts a purchase for others. The main button is
 * debounced through the lastClickTime kept on the WelcomeFragment.
 */
package app.onboarding;

import android.view.View;

import com.beautifulessentials.magnifier.MagnifierMainActivity;

import analytics.EventLogger;
import app.billing.BillingHolder;
import app.billing.ProductEntry;

public final class WelcomeClickListener implements View.OnClickListener
{
	public final WelcomeFragment welcomeFragment;
	public final int actionType;

	public WelcomeClickListener(WelcomeFragment welcomeFragment, int actionType)
	{
		this.actionType = actionType;
		this.welcomeFragment = welcomeFragment;
	}

	@Override
	public void onClick(View view)
	{
		switch (actionType)
		{
			case 0:
				EventLogger.logEvent("WELCOME_SKIP", null);
				((MagnifierMainActivity) welcomeFragment.requireActivity()).closeWelcome(false);
				break;
			default:
				// A click counts only if more than a second has passed since the last one, and
				// ignored clicks still move lastClickTime: taps at 0, 500 and 1400 ms let only the
				// first through.
				if (System.currentTimeMillis() - welcomeFragment.lastClickTime > 1000L)
				{
					welcomeFragment.lastClickTime = System.currentTimeMillis();
					if (BillingHolder.isSubscribed(welcomeFragment.requireContext()))
					{
						EventLogger.logEvent("WELCOME_CONTINUE", null);
						((MagnifierMainActivity) welcomeFragment.requireActivity()).closeWelcome(false);
					}
					else
					{
						ProductEntry productEntry = BillingHolder.instance.getProductEntry();
						// With no product loaded yet, the tap does nothing.
						if (productEntry != null)
							BillingHolder.instance.launchPurchase(welcomeFragment.getActivity(), productEntry);
					}
				}
				else
				{
					welcomeFragment.lastClickTime = System.currentTimeMillis();
				}
		}
	}
}

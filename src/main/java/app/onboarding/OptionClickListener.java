/*
 * Handles taps on the options screen, choosing an action by the optionType code given at
 * construction. Code 0 goes back, 1, 4 and 5 open fixed links, 2 and the default case put the
 * more-apps or credits screen in the fragment container on the back stack, and 3 opens an email
 * draft to support. Every case but 0 and 1 logs an analytics event first. Each instance holds the
 * OptionsFragment that supplies the context, strings and parent fragment manager.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.beautifulessentials.magnifier.R;

import analytics.EventLogger;
import links.LinkOpener;

import java.util.Locale;

public final class OptionClickListener implements View.OnClickListener
{
	public final int optionType;
	public final OptionsFragment fragment;

	public OptionClickListener(OptionsFragment fragment, int optionType)
	{
		this.optionType = optionType;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		switch (optionType)
		{
			case 0:
				fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
				break;
			case 1:
				LinkOpener.openUrl(fragment.requireContext(), "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
				break;
			case 2:
				EventLogger.logEvent("OPTIONS_MORE_APPS", null);
				FragmentManager fragmentManager = fragment.getParentFragmentManager();
				// Builds the transaction by hand: slide animations for entering and for popping,
				// and a back stack entry so back returns to the options screen.
				BackStackRecord transaction = new BackStackRecord(fragmentManager);
				transaction.mEnterAnim = android.R.anim.slide_in_left;
				transaction.mExitAnim = android.R.anim.slide_out_right;
				transaction.mPopEnterAnim = android.R.anim.slide_in_left;
				transaction.mPopExitAnim = android.R.anim.slide_out_right;
				transaction.addToBackStack();
				// Replaces whatever is in fragment_container with a new MoreAppsFragment.
				transaction.doAddOp(R.id.fragment_container, new MoreAppsFragment(), null, BackStackRecord.OP_REPLACE);
				transaction.commitInternal(false);
				break;
			case 3:
				EventLogger.logEvent("OPTIONS_CONTACT_US", null);
				Context context = fragment.requireContext();
				String supportEmail = fragment.getString(R.string.support_from);
				String subject = fragment.getString(R.string.support_subject);
				// ACTION_SENDTO with a bare mailto: URI limits handlers to email apps; the
				// recipient and subject travel as extras.
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				try
				{
					String packageName = context.getPackageName();
					String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
					String extraText = "[%s %s %s %s]";
					// API 24 and later hold a list of locales. Older releases only have the single
					// locale field.
					Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getResources().getConfiguration().getLocales().get(0) : context.getResources().getConfiguration().locale;
					// The body is one bracketed line: locale, device model, OS release and the
					// app's versionName, in that order.
					extraText = String.format(extraText, locale.toString(), Build.MODEL, Build.VERSION.RELEASE, versionName);
					intent.putExtra(Intent.EXTRA_TEXT, extraText);
				}
				catch (Exception e)
				{
					// If building the body fails, for example on the version lookup, the draft
					// still opens, only without body text.
					Log.e("OptionUtils", "composeEmail: ", e);
				}
				try
				{
					context.startActivity(intent);
				}
				catch (Exception e)
				{
					// Reached when no app can take the intent; the user sees a generic error
					// toast.
					Log.e("OptionUtils", "composeEmailToSupport: ", e);
					String genericError = fragment.getResources().getString(R.string.generic_error);
					Toast.makeText(fragment.requireContext(), genericError, Toast.LENGTH_LONG).show();
				}
				break;
			case 4:
				EventLogger.logEvent("OPTIONS_PRIVACY_POLICY", null);
				LinkOpener.openUrl(fragment.requireContext(), "https://vendor.example/privacy-policy.html");
				break;
			case 5:
				EventLogger.logEvent("OPTIONS_TERMS_OF_USE", null);
				LinkOpener.openUrl(fragment.requireContext(), "https://vendor.example/terms-of-use.html");
				break;
			// Any other code takes this branch, including the 6 that OptionsFragment passes for
			// credits.
			default:
				EventLogger.logEvent("OPTIONS_CREDITS", null);
				FragmentManager fragmentManager2 = fragment.getParentFragmentManager();
				BackStackRecord transaction2 = new BackStackRecord(fragmentManager2);
				transaction2.mEnterAnim = android.R.anim.slide_in_left;
				transaction2.mExitAnim = android.R.anim.slide_out_right;
				transaction2.mPopEnterAnim = android.R.anim.slide_in_left;
				transaction2.mPopExitAnim = android.R.anim.slide_out_right;
				transaction2.addToBackStack();
				transaction2.doAddOp(R.id.fragment_container, new CreditsFragment(), null, BackStackRecord.OP_REPLACE);
				transaction2.commitInternal(false);
		}
	}
}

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

/**
 * Dispatches on optionType: 0 closes, 1 opens the developer page, 2 more apps, 3 the support
 * email, 4 privacy, 5 terms. Any other value opens credits.
 */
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
				fragment.M().l().b();
				break;
			case 1:
				LinkOpener.openUrl(fragment.N(), "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
				break;
			case 2:
				EventLogger.logEvent("OPTIONS_MORE_APPS", null);
				FragmentManager fragmentManager = fragment.n();
				BackStackRecord transaction = new BackStackRecord(fragmentManager);
				// All four animation fields get the same slide pair, so opening and returning look
				// alike.
				transaction.d = android.R.anim.slide_in_left;
				transaction.e = android.R.anim.slide_out_right;
				transaction.f = android.R.anim.slide_in_left;
				transaction.g = android.R.anim.slide_out_right;
				transaction.c();
				transaction.g(R.id.fragment_container, new MoreAppsFragment(), null, 2);
				transaction.e(false);
				break;
			case 3:
				EventLogger.logEvent("OPTIONS_CONTACT_US", null);
				Context context = fragment.N();
				String supportEmail = fragment.getString(R.string.support_from);
				String subject = fragment.getString(R.string.support_subject);
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				// SENDTO with a bare mailto: URI limits the handlers to mail apps. The recipient
				// comes from EXTRA_EMAIL.
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				try
				{
					String packageName = context.getPackageName();
					String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
					// The body holds locale, device model, OS release and app version, e.g.
					// "[en_US MODEL 14 1.2]". If any lookup throws, the mail goes out without a
					// body.
					String extraText = "[%s %s %s %s]";
					// API 24 and later hold a list of locales. Older releases only have the single
					// locale field.
					Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getResources().getConfiguration().getLocales().get(0) : context.getResources().getConfiguration().locale;
					extraText = String.format(extraText, locale.toString(), Build.MODEL, Build.VERSION.RELEASE, versionName);
					intent.putExtra(Intent.EXTRA_TEXT, extraText);
				}
				catch (Exception e)
				{
					Log.e("OptionUtils", "composeEmail: ", e);
				}
				try
				{
					// This throws when no app handles the intent. The user then gets a generic
					// error toast instead of a crash.
					context.startActivity(intent);
				}
				catch (Exception e)
				{
					Log.e("OptionUtils", "composeEmailToSupport: ", e);
					String genericError = fragment.N().getResources().getString(R.string.generic_error);
					Toast.makeText(fragment.N(), genericError, Toast.LENGTH_LONG).show();
				}
				break;
			case 4:
				EventLogger.logEvent("OPTIONS_PRIVACY_POLICY", null);
				LinkOpener.openUrl(fragment.N(), "https://vendor.example/privacy-policy.html");
				break;
			case 5:
				EventLogger.logEvent("OPTIONS_TERMS_OF_USE", null);
				LinkOpener.openUrl(fragment.N(), "https://vendor.example/terms-of-use.html");
				break;
			default:
				EventLogger.logEvent("OPTIONS_CREDITS", null);
				FragmentManager fragmentManager2 = fragment.n();
				BackStackRecord transaction2 = new BackStackRecord(fragmentManager2);
				transaction2.d = android.R.anim.slide_in_left;
				transaction2.e = android.R.anim.slide_out_right;
				transaction2.f = android.R.anim.slide_in_left;
				transaction2.g = android.R.anim.slide_out_right;
				transaction2.c();
				transaction2.g(R.id.fragment_container, new CreditsFragment(), null, 2);
				transaction2.e(false);
		}
	}
}

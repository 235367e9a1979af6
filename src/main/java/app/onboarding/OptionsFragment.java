/*
 * Builds the options screen. onViewCreated picks the profile banner card for members, or for
 * everyone else the more-apps card with a free-days count. It then adds four option rows, fills
 * the version footer, and after layout sizes a spacer so the footer sits in the leftover height.
 * Each clickable part gets an OptionClickListener whose code picks its action. addOptionRow
 * appends to optionRows and uses rowCount to cycle backgrounds, which is why rowCount is reset
 * before the rows are added.
 */
package app.onboarding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import analytics.EventLogger;
import app.billing.BillingHolder;
import app.moreapps.MoreAppsCache;

import com.beautifulessentials.magnifier.R;

import java.util.Locale;

import resources.DrawableLoader;

public class OptionsFragment extends Fragment
{
	/**
	 * Number of rows added since the last reset; it picks the next row's background.
	 */
	public int rowCount = 0;
	public LinearLayout optionRows;
	public final static int startPosition = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		return inflater.inflate(R.layout.fragment_options, container, false);
	}

	@Override
	public void onViewCreated(View view)
	{
		boolean isMember = BillingHolder.isSubscribed(requireContext());
		CardView moreAppsButton;
		if (isMember)
			moreAppsButton = view.findViewById(R.id.profile_banner_btn);
		else
			moreAppsButton = view.findViewById(R.id.more_apps_btn);

		if (!isMember)
		{
			TextView membershipDaysRemaining = moreAppsButton.findViewById(R.id.days_left_label);
			int daysRemaining = (int) BillingHolder.getFreeDaysLeft(requireContext());
			// Negative counts from getFreeDaysLeft are shown as 0.
			if (daysRemaining < 0) daysRemaining = 0;
			String daysRemainingText = String.format(Locale.ENGLISH, "Or use for free for %d more days", daysRemaining);
			membershipDaysRemaining.setText(daysRemainingText);
		}
		view.requestLayout();

		ImageView closeButton = view.findViewById(R.id.close);
		closeButton.setOnClickListener(new OptionClickListener(this, 0));

		// Reset so the background cycle starts again at options_bg1 when the view is rebuilt.
		rowCount = 0;
		optionRows = view.findViewById(R.id.option_rows);

		addOptionRow(getString(R.string.contact_us), R.drawable.contact, new OptionClickListener(this, 3));
		addOptionRow(getString(R.string.privacy_policy), R.drawable.privacy, new OptionClickListener(this, 4));
		addOptionRow(getString(R.string.terms_of_use), R.drawable.terms_of_use, new OptionClickListener(this, 5));
		addOptionRow(getString(R.string.credits), R.drawable.libraries, new OptionClickListener(this, 6));
		LinearLayout bottomSection = view.findViewById(R.id.bottom_section);
		bottomSection.setOnClickListener(new OptionClickListener(this, 1));
		TextView versionName = bottomSection.findViewById(R.id.top_text);
		Context context = requireContext();
		String appVersion = "";
		try
		{
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// the version text stays empty
		}
		versionName.setText(String.format(getString(R.string.app_version), appVersion));
		// Posted so it runs after layout, when view and bottom_text have real heights.
		bottomSection.post(() ->
		{
			// Height kept for the circle image plus a section margin above and below it.
			int spaceCardViewActionBar = (int) view.getResources().getDimension(R.dimen.option_circle_image_size) + view.getResources().getDimensionPixelSize(R.dimen.page_section_margin) * 2;
			TextView bottomText = bottomSection.findViewById(R.id.bottom_text);
			int textHeight = bottomText.getHeight() + (int) view.getResources().getDimension(R.dimen.margin_small);
			// The leftover height is halved, with the odd pixel going to marginBottom: a height of
			// 1000, 200 kept and text 101 leave 699, so marginBottom is 350 and spaceView gets
			// 349.
			int marginBottom = (view.getHeight() - spaceCardViewActionBar - textHeight) % 2 == 0 ? (view.getHeight() - spaceCardViewActionBar - textHeight) / 2 : ((view.getHeight() - spaceCardViewActionBar - textHeight) / 2) + 1;
			view.findViewById(R.id.spaceView).getLayoutParams().height = view.getHeight() - spaceCardViewActionBar - textHeight - marginBottom;
			view.findViewById(R.id.spaceView).requestLayout();
		});

		boolean isReady = MoreAppsCache.isReady(requireContext());
		// Until the cache is ready the card keeps the layout's visibility and has no click
		// listener.
		if (isReady)
		{
			moreAppsButton.setOnClickListener(new OptionClickListener(this, 2));
			moreAppsButton.setVisibility(View.VISIBLE);
		}
	}

	public void addOptionRow(String name, int drawableId, OptionClickListener listener)
	{
		// Reuses the fragment's cached inflater, creating and storing one on first use.
		LayoutInflater inflater = mLayoutInflater;
		if (inflater == null)
		{
			inflater = onGetLayoutInflater(null);
			mLayoutInflater = inflater;
		}
		LinearLayout optionRowLayout = (LinearLayout) inflater.inflate(R.layout.options_item, optionRows, false);
		ImageView optionImage = optionRowLayout.findViewById(R.id.icon);
		optionImage.setImageResource(drawableId);
		TextView optionName = optionRowLayout.findViewById(R.id.name);
		optionName.setText(name);
		optionRowLayout.setOnClickListener(listener);

		int backgroundId;
		// Backgrounds cycle with period 5: the four rows added here get options_bg1 to options_bg4
		// for rowCount 0 to 3, and a fifth row would get white_bg.
		if (rowCount % 5 == 1)
		{
			backgroundId = R.drawable.options_bg2;
		}
		else if (rowCount % 5 == 2)
		{
			backgroundId = R.drawable.options_bg3;
		}
		else if (rowCount % 5 == 3)
		{
			backgroundId = R.drawable.options_bg4;
		}
		else if (rowCount % 5 == 4)
		{
			backgroundId = R.drawable.white_bg;
		}
		else
		{
			backgroundId = R.drawable.options_bg1;
		}

		optionRowLayout.setBackground(DrawableLoader.getDrawable(optionRowLayout.getResources(), backgroundId, null));
		// Incremented only after the background is chosen, so the first row uses rowCount 0.
		++rowCount;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// Each row spans the width less the page margins, with a fixed gap above it.
		layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.page_horizontal_margin);
		layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.page_horizontal_margin);
		layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.space_between_options);
		optionRows.addView(optionRowLayout, layoutParams);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		EventLogger.logEvent("SHOW_OPTIONS_SCREEN", null);
	}
}

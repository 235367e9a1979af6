/*
 * Shows the more-apps screen. onCreate loads the cached app list and moves the entry whose package
 * matches this app to the front, and onViewCreated fills the header with that first entry's name
 * and icon. It shows the membership card or the subscribe card depending on subscription state,
 * and members see an expiry date read from the Billing preferences. The subscription text is drawn
 * once from the current product entry and again whenever the shared billing holder reports a
 * product. onCreate must run before onViewCreated, since the header reads apps.
 */
package app.onboarding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingHolder;
import app.billing.ProductEntry;
import app.moreapps.MoreAppsCache;

import com.beautifulessentials.bebase.App;
import com.beautifulessentials.magnifier.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import resources.DrawableLoader;

public class MoreAppsFragment extends Fragment
{
	/**
	 * Cached app list, reordered in onCreate so that index 0 holds this app's own entry when its
	 * package is found.
	 */
	public List<App> apps;
	public static final int startPosition = 0;
	public TextView subscriptionText;

	@Override
	public void onViewCreated(View view)
	{
		ImageView closeButton = view.findViewById(R.id.close);
		closeButton.setOnClickListener(new ClickHandler(1, this));

		subscriptionText = view.findViewById(R.id.subscriptionText);

		if (BillingHolder.isSubscribed(requireContext()))
		{
			view.findViewById(R.id.membership_card).setVisibility(View.VISIBLE);
			view.findViewById(R.id.subscribe_card).setVisibility(View.GONE);
			TextView membershipExpireLabel = view.findViewById(R.id.membership_expire_label);
			// Formats as day, full month name and four-digit year, in the default locale.
			SimpleDateFormat sdf2 = new SimpleDateFormat("d MMMM yyyy");
			Date expiryDate = null;
			// 0 is the getLong default, so 0 means the key is absent and expiryDate stays null.
			long time = getContext().getSharedPreferences("Billing", Context.MODE_PRIVATE).getLong("ExpireDate", 0);
			if (time != 0)
				expiryDate = new Date(time);

			if (expiryDate == null)
			{
				// Falls back to the bundle expiry only when the plain ExpireDate key is missing.
				time = getContext().getSharedPreferences("Billing", Context.MODE_PRIVATE).getLong("BundleExpireDate", 0);
				if (time != 0)
					expiryDate = new Date(time);
			}

			// With neither key set, the label keeps whatever text the layout gives it.
			if (expiryDate != null)
				membershipExpireLabel.setText(sdf2.format(expiryDate));
		}
		else
		{
			view.findViewById(R.id.membership_card).setVisibility(View.GONE);
			view.findViewById(R.id.subscribe_card).setVisibility(View.VISIBLE);
		}

		RecyclerView appsGrid = view.findViewById(R.id.apps_grid);
		LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
		appsGrid.setLayoutManager(layoutManager);

		RecyclerView banners = view.findViewById(R.id.banners);
		LinearLayoutManager layoutManager2 = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);
		banners.setLayoutManager(layoutManager2);

		// The holder keeps a single listener, so this replaces whichever screen set it before. It
		// is set before the current entry is read, so a product that loads afterwards still
		// refreshes the text. onDestroyView() clears it when the view goes.
		BillingHolder.instance.productListener = (skuId) -> getUpdatedSubscriptionText();
		ProductEntry productEntry = BillingHolder.instance.getProductEntry();
		// Draws the text at once from the entry read just now, which may still be null; the
		// listener above redraws it later.
		requireActivity().runOnUiThread(() -> getUpdatedSubscriptionText(productEntry));

		Button purchaseButton = view.findViewById(R.id.upgrade2_btn);
		purchaseButton.setOnClickListener(v ->
		{
			// The entry is read at click time, and a tap does nothing while no product has loaded.
			ProductEntry productEntry2 = BillingHolder.instance.getProductEntry();
			if (productEntry2 != null)
				BillingHolder.instance.launchPurchase(getActivity(), productEntry2);
		});

		/* Scroll to first position */
		appsGrid.setHasFixedSize(true);
		appsGrid.post(() -> appsGrid.smoothScrollBy(0, startPosition, null, 0));

		TextView appName = view.findViewById(R.id.app_name_text_view);
		// Index 0 is the entry onCreate moved to the front, normally this app itself.
		appName.setText(apps.get(0).getName());
		ImageView appIcon = view.findViewById(R.id.app_icon);
		if (getResources().getBoolean(R.bool.use_download_app_icon))
		{
			// The icon is decoded from the file the more-apps cache keeps for the entry;
			// BitmapFactory returns null when the file can't be decoded, which leaves the view
			// empty.
			File file = MoreAppsCache.getAppFolder(requireContext(), apps.get(0));
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			appIcon.setImageBitmap(bitmap);
		}
		else
		{
			// Otherwise the icon is the bundled replacement drawable.
			Drawable drawable = DrawableLoader.getDrawable(getResources(), R.drawable.app_icon_replacement, null);
			appIcon.setImageDrawable(drawable);
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Stops the shared holder calling into this fragment after its views are gone.
		BillingHolder.instance.productListener = null;
	}

	private void getUpdatedSubscriptionText()
	{
		ProductEntry productEntry = BillingHolder.instance.getProductEntry();
		getUpdatedSubscriptionText(productEntry);
	}

	/**
	 * Renders the holder's description as HTML, using the mode flag on API 24 and later and the
	 * one-argument form before it.
	 */
	private void getUpdatedSubscriptionText(ProductEntry productEntry)
	{
		String subscriptionDescription = BillingHolder.instance.getSubscriptionTextDescription(requireContext(), productEntry);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			subscriptionText.setText(Html.fromHtml(subscriptionDescription, Html.FROM_HTML_MODE_LEGACY));
		else
			subscriptionText.setText(Html.fromHtml(subscriptionDescription));
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		apps = MoreAppsCache.loadApps(requireContext());

		int index = 0;
		// Linear search for this app's package; the loop stops at the first match.
		for (int i = 0; i < apps.size(); i++)
		{
			if (apps.get(i).getPackageName().equals(requireContext().getApplicationContext().getPackageName()))
			{
				index = i;
				break;
			}
		}

		// With no match, index stays 0, so the first entry is removed and put back in place and
		// the list is unchanged.
		App removedItem = apps.remove(index);
		apps.add(0, removedItem);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		return inflater.inflate(R.layout.fragment_more_apps, container, false);
	}
}

/*
 * Runs the welcome screen. It paints the app name with a colour gradient, wires the skip and main
 * buttons to WelcomeClickListener, cycles background images, asks for notification permission on
 * TIRAMISU and later, and shows the price once the billing holder reports a product. The skip link
 * starts hidden and appears only while free days remain. Background cycling goes through
 * display(), which reposts itself every two seconds and moves pageIndex through the backgrounds
 * array.
 */
package app.onboarding;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.billing.BillingHolder;
import app.billing.ProductEntry;

import com.beautifulessentials.magnifier.R;

import contracts.PermissionsContract;
import permissions.PermissionHelper;

public class WelcomeFragment extends Fragment
{
	public Button mainButton;
	public TextView priceText;
	public TextView skipButton;
	public ImageSwitcher imageSwitcher;
	public int pageIndex = 0;
	/**
	 * Time of the main button's last click, read and written by WelcomeClickListener for its
	 * one-second debounce.
	 */
	public long lastClickTime = 0;
	public TypedArray backgrounds;
	/**
	 * The permission result is ignored; registration happens at construction, and onViewCreated
	 * launches the request.
	 */
	public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(result ->
	{
	}, new PermissionsContract());
	public static final int startPosition = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		return inflater.inflate(R.layout.fragment_welcome, container, false);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onViewCreated(View view)
	{
		TextView appName = view.findViewById(R.id.app_name);
		// The gradient runs across the measured text width with four colours at stops 0, 0.33,
		// 0.67 and 1, and CLAMP holds the end colours past either edge.
		int textWidth = (int) appName.getPaint().measureText(appName.getText().toString());
		int[] colors = new int[4];
		colors[0] = appName.getResources().getColor(R.color.primary, null);
		colors[1] = appName.getResources().getColor(R.color.option2, null);
		colors[2] = appName.getResources().getColor(R.color.option3, null);
		colors[3] = appName.getResources().getColor(R.color.white, null);
		float[] positions = new float[4];
		positions[0] = 0f;
		positions[1] = 0.33f;
		positions[2] = 0.67f;
		positions[3] = 1f;
		var shader = new LinearGradient(0, 0, textWidth, 0, colors, positions, Shader.TileMode.CLAMP);
		appName.getPaint().setShader(shader);

		skipButton = view.findViewById(R.id.skip_button);
		priceText = view.findViewById(R.id.priceText);
		mainButton = view.findViewById(R.id.main_btn);

		skipButton.setVisibility(View.GONE);
		CharSequence text = skipButton.getText();
		SpannableString spannableString = new SpannableString(text);
		// Underlines the whole skip text by wrapping it in a span.
		spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		skipButton.setText(spannableString);
		if (BillingHolder.isSubscribed(requireContext()))
			mainButton.setText(R.string.continue_text);

		skipButton.setOnClickListener(new WelcomeClickListener(this, 0));
		mainButton.setOnClickListener(new WelcomeClickListener(this, 1));

		backgrounds = getResources().obtainTypedArray(R.array.welcome_backgrounds);

		// Cycling starts only when there is at least one background, which also keeps display()
		// from taking a modulo by zero.
		if (backgrounds.length() != 0)
		{
			imageSwitcher = view.findViewById(R.id.imageSwitcher);
			imageSwitcher.setFactory(new WelcomeImageFactory(this));
			Animation fadeIn = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in);
			Animation fadeOut = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out);
			fadeIn.setDuration(1000);
			fadeOut.setDuration(1000);
			imageSwitcher.setInAnimation(fadeIn);
			imageSwitcher.setOutAnimation(fadeOut);
			// The first image shows at once, and display() takes over after two seconds.
			imageSwitcher.setImageResource(backgrounds.getResourceId(0, 0));
			imageSwitcher.postDelayed(this::display, 2000);
		}

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU && PermissionHelper.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
			permissionLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});

		// Replaces any listener set by another screen. The price text fills in when the product
		// loads. onDestroyView() clears it when the view goes.
		BillingHolder.instance.productListener = (skuId) -> getReadyForPurchase();
		// The skip link becomes visible only while getFreeDaysLeft is above 0.
		if (BillingHolder.getFreeDaysLeft(getContext()) > 0)
			skipButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		BillingHolder.instance.productListener = null;
	}

	private void display()
	{
		// Wraps around: with three backgrounds, pageIndex goes 1, 2, 0, 1 and so on.
		pageIndex = (pageIndex + 1) % backgrounds.length();
		imageSwitcher.setImageResource(backgrounds.getResourceId(pageIndex, 0));
		imageSwitcher.postDelayed(this::display, 2000);
	}

	private void getReadyForPurchase()
	{
		ProductEntry productEntry = BillingHolder.instance.getProductEntry();
		// A null product leaves the price text unchanged.
		if (productEntry != null)
			priceText.setText(BillingHolder.instance.getSubscriptionTextDescription(requireContext(), productEntry));
	}
}

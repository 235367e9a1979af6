/*
 * Click listener that dispatches on kind: kind 1 hands the click to the target fragment's activity
 * back dispatcher, and any other kind throws IllegalStateException when clicked.
 */
package app.onboarding;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Kind 1 closes the target fragment's screen, like the device back key.
 */
public final class ClickHandler implements View.OnClickListener
{
	public final int kind;
	/**
	 * Must be a Fragment for kind 1, as it is cast on each click.
	 */
	public final Object target;

	public ClickHandler(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View view)
	{
		switch (kind)
		{
			case 1:
				((Fragment) target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
				break;
			default:
				throw new IllegalStateException("Unknown click kind " + kind);
		}
	}
}

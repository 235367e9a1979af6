package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beautifulessentials.magnifier.R;

/**
 * The credits screen: the notices of the libraries the app uses, and a close button.
 */
public class CreditsFragment extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		return inflater.inflate(R.layout.fragment_credits, container, false);
	}

	@Override
	public void onViewCreated(View view)
	{
		view.findViewById(R.id.close).setOnClickListener(new ClickHandler(1, this));
	}
}

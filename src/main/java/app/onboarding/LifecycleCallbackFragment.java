package app.onboarding;

import androidx.fragment.app.Fragment;

/**
 * Base of the magnifier screen. It adds nothing to Fragment's lifecycle calls.
 */
public class LifecycleCallbackFragment extends Fragment
{
}

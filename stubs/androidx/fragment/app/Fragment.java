// Stand-in for AndroidX Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    public FragmentActivity host;
    public FragmentManager manager;
    public boolean created;
    public View view;
    public FragmentViewLifecycleOwner viewOwner;
    /** Set by the base callbacks, checked by the manager. */
    public boolean mCalled;
    public LayoutInflater mLayoutInflater;
    public final Map<Class<?>, Object> viewModels = new HashMap<>();

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void onResume() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return requireActivity().getLayoutInflater();
    }

    /** Registers a request whose launcher works once the fragment is attached; safe in a constructor. */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        // There is no lifecycle check: the library throws if a fragment registers after it is
        // created, while this stub accepts a call at any time. Its arguments also come callback
        // first, the reverse of the library's order.
        return new ActivityResultLauncher<>(this, contract, callback);
    }

    public FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context requireContext() {
        return requireActivity();
    }

    public Context getContext() {
        return host;
    }

    public FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int id) {
        return getResources().getString(id);
    }

    /** The view's lifecycle owner: its observers go when the view goes. */
    public FragmentViewLifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewOwner;
    }

    @Override
    public Map<Class<?>, Object> getViewModelStore() {
        // The library returns a ViewModelStore; here view models sit in a plain map keyed by
        // class.
        return viewModels;
    }
}

// Stand-in for AndroidX Fragment (obfuscated members: x onCreate, y onCreateView, H onViewCreated, D onResume, A onDestroyView, L registerForActivityResult).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.e_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    public FragmentActivity host;
    public FragmentManager manager;
    public boolean created;
    public View view;
    public e1_2 viewOwner;
    /** mCalled: set by the base callbacks, checked by the manager. */
    public boolean l0;
    /** mLayoutInflater. */
    public LayoutInflater t0;
    public final Map<Class<?>, Object> viewModels = new HashMap<>();

    public void x(Bundle savedInstanceState) {
        l0 = true;
    }

    public View y(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void H(View view) {
    }

    public void D() {
        l0 = true;
    }

    public void A() {
        l0 = true;
    }

    public LayoutInflater C(Bundle savedInstanceState) {
        return M().getLayoutInflater();
    }

    /** Registers a request whose launcher works once the fragment is attached; safe in a constructor. */
    public <I, O> e_2<I> L(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return new e_2<>(this, contract, callback);
    }

    public FragmentActivity M() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public FragmentActivity j() {
        return host;
    }

    public Context N() {
        return M();
    }

    public Context l() {
        return host;
    }

    public FragmentManager n() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    public Resources p() {
        return N().getResources();
    }

    public final Resources getResources() {
        return p();
    }

    public final String getString(int id) {
        return p().getString(id);
    }

    /** The view's lifecycle owner: its observers go when the view goes. */
    public e1_2 t() {
        if (viewOwner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewOwner;
    }

    @Override
    public Map<Class<?>, Object> getViewModelStore() {
        return viewModels;
    }
}

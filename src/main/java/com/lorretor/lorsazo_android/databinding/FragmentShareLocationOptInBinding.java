/*
 * Abstract binding for the share-location opt-in layout. It exposes the marker view and the
 * Compose button as fields and holds the view model that a subclass sets. The bind overloads end
 * in ViewDataBinding.bind, and the inflate overloads in inflateInternal, with
 * R.layout.fragment_share_location_opt_in. The overloads without a component argument call
 * DataBindingUtil.getDefaultComponent first and then pass null as the binding component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.address.ui.sharelocation.ShareLocationOptInViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentShareLocationOptInBinding extends ViewDataBinding {

    public final View marker;

    public final ComposeView slShareLocationButton;

    /**
     * Written only by a subclass's setVm and read back through getVm.
     */
    protected ShareLocationOptInViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * subclass passes 0.
     */
    public FragmentShareLocationOptInBinding(Object _bindingComponent, View _root, int _localFieldCount, View marker, ComposeView slShareLocationButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.marker = marker;
        this.slShareLocationButton = slShareLocationButton;
    }

    public static FragmentShareLocationOptInBinding bind(View root) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Passing null means this path binds with no binding component.
        return FragmentShareLocationOptInBinding.bind(root, null);
    }

    public static FragmentShareLocationOptInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The same null component is used here, with the caller's parent and attach flag.
        return FragmentShareLocationOptInBinding.inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentShareLocationOptInBinding bind(View root, Object bindingComponent) {
        return (FragmentShareLocationOptInBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_share_location_opt_in);
    }

    @Deprecated
    public static FragmentShareLocationOptInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentShareLocationOptInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_location_opt_in, root, attachToRoot, bindingComponent);
    }

    public static FragmentShareLocationOptInBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, through the overload below.
        return FragmentShareLocationOptInBinding.inflate(inflater, null);
    }

    @Deprecated
    public static FragmentShareLocationOptInBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentShareLocationOptInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_location_opt_in, null, false, bindingComponent);
    }

    /**
     * Each implementation decides whether storing the view model also schedules a rebind.
     */
    public abstract void setVm(ShareLocationOptInViewModel Vm);

    public ShareLocationOptInViewModel getVm() {
        return this.mVm;
    }
}

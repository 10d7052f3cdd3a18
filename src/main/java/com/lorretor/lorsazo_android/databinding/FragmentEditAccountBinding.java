/*
 * Exposes the edit-account layout's container, scroll view and toolbar, plus a bindable
 * EditAccountViewModel field. Its inflate and bind factories build the binding through the
 * ViewDataBinding base class using the edit-account layout id. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent(), which the implementation needs because it checks
 * the component and fetches its adapters from it. The subclass implements setVm, which also marks
 * the binding dirty, while getVm returns the last model set, or null before any.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentEditAccountBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Bindable
    protected ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountViewModel mVm;

    public FragmentEditAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    /**
     * Implementations store the model, which may be null, and schedule a rebind.
     */
    public abstract void setVm(@Nullable ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountViewModel Vm);
    @Nullable
    public ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountViewModel getVm() {
        return mVm;
    }
    /**
     * Same as the four-argument form, with the default component filled in.
     */
    public static FragmentEditAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEditAccountBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_account, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component; the caller attaches the returned root.
     */
    public static FragmentEditAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEditAccountBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_account, null, false, component);
    }

    /**
     * Wraps a view already inflated from the edit-account layout, using the default component.
     */
    public static FragmentEditAccountBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditAccountBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentEditAccountBinding)bind(component, view, R.layout.fragment_edit_account);
    }

}

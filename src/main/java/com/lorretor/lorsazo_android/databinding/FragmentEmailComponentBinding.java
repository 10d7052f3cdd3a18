/*
 * Exposes an email field's edit text and its surrounding TextInputLayout, together with a bindable
 * EmailComponentViewModel. Its inflate and bind factories go through the ViewDataBinding base
 * class with the email layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), which the implementation requires. The model is set
 * through the abstract setVm and read back with getVm, which returns null until a model is set.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentEmailComponentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailEditText;
    /**
     * Both view handles are final and are assigned only by the constructor.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailTextLayout;
    // variables
    @Bindable
    protected ca.lorsazo.customer.components.email.EmailComponentViewModel mVm;

    public FragmentEmailComponentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText emailEditText
        , com.google.android.material.textfield.TextInputLayout emailTextLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEditText = emailEditText;
        this.emailTextLayout = emailTextLayout;
    }
    /**
     * Implementations must mark the binding dirty so the model's streams are bound again on the
     * next pass.
     */
    public abstract void setVm(@Nullable ca.lorsazo.customer.components.email.EmailComponentViewModel Vm);
    @Nullable
    public ca.lorsazo.customer.components.email.EmailComponentViewModel getVm() {
        return mVm;
    }
    /**
     * Inflates into root when attachToRoot is true, using the default component.
     */
    public static FragmentEmailComponentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmailComponentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEmailComponentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_component, root, attachToRoot, component);
    }

    public static FragmentEmailComponentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmailComponentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEmailComponentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_component, null, false, component);
    }

    /**
     * Wraps a view already inflated from the email layout, using the default component.
     */
    public static FragmentEmailComponentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmailComponentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentEmailComponentBinding)bind(component, view, R.layout.fragment_email_component);
    }

}

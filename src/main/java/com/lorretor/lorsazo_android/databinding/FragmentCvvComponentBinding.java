/*
 * Typed view binding for the fragment_cvv_component layout: it exposes the CVV edit text and its
 * surrounding text-input layout, and holds the view model that the concrete subclass binds into
 * them. Every static inflate and bind overload ends in the layout-specific inflateInternal or bind
 * call. When the caller gives no component, they pass DataBindingUtil's default component. The
 * subclass created for this layout supplies setVm and does the actual binding work.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.components.cvv.CvvComponentViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentCvvComponentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText cvvEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout cvvTextLayout;

    public FragmentCvvComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText cvvEditText, com.google.android.material.textfield.TextInputLayout cvvTextLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvvEditText = cvvEditText;
        this.cvvTextLayout = cvvTextLayout;
    }

    /**
     * Implemented by the subclass, which stores the model in mVm and schedules a rebind. getVm
     * only reads that field, so it returns null until setVm has been called.
     */
    public abstract void setVm(@Nullable CvvComponentViewModel vm);

    @Nullable
    public CvvComponentViewModel getVm() {
        return mVm;
    }

    protected CvvComponentViewModel mVm;

    @NonNull
    public static FragmentCvvComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component because the concrete binding checks at construction that the
        // component can supply the text-input layout adapter.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCvvComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCvvComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root is detached and has
        // no parent layout params.
        return ViewDataBinding.<FragmentCvvComponentBinding>inflateInternal(inflater, R.layout.fragment_cvv_component, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCvvComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCvvComponentBinding>inflateInternal(inflater, R.layout.fragment_cvv_component, root, attachToRoot, component);
    }

    public static FragmentCvvComponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCvvComponentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCvvComponentBinding)bind(component, view, R.layout.fragment_cvv_component);
    }
}

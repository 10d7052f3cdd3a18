/*
 * Declares the binding type for fragment_something_went_wrong. It exposes the bottom button, the
 * title and message text views, the toolbar and its app bar layout as public final fields, and
 * holds the SomethingWentWrongViewModel in mVm. setVm is abstract. The static inflate and bind
 * methods obtain a binding for that layout from ViewDataBinding and cast it to this type, with the
 * shorter overloads supplying DataBindingUtil's default component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentSomethingWentWrongBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton swrBottomButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView swrMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView swrTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout toolbarLayout;
    @Bindable
    protected ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongViewModel mVm;

    /**
     * The five views arrive already found by the subclass and are stored unchanged;
     * _localFieldCount goes to ViewDataBinding.
     */
    public FragmentSomethingWentWrongBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton swrBottomButton
        , androidx.appcompat.widget.AppCompatTextView swrMessage
        , androidx.appcompat.widget.AppCompatTextView swrTitle
        , androidx.appcompat.widget.Toolbar toolbar
        , com.google.android.material.appbar.AppBarLayout toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swrBottomButton = swrBottomButton;
        this.swrMessage = swrMessage;
        this.swrTitle = swrTitle;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }
    /**
     * FragmentSomethingWentWrongBindingImpl stores the value, marks it dirty and schedules a
     * rebind; null is allowed.
     */
    public abstract void setVm(@Nullable ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongViewModel vm);
    @Nullable
    public ca.lorsazo.customer.features.genericerror.ui.SomethingWentWrongViewModel getVm() {
        // Returns null before setVm is called or after setVm(null).
        return mVm;
    }
    @NonNull
    public static FragmentSomethingWentWrongBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Default component, with the view not attached to a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSomethingWentWrongBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSomethingWentWrongBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters; the view is added to it only when attachToRoot is
        // true.
        return ((FragmentSomethingWentWrongBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_something_went_wrong, root, attachToRoot, component));
    }
    @NonNull
    @Deprecated
    public static FragmentSomethingWentWrongBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated root is left without a parent.
        return ((FragmentSomethingWentWrongBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_something_went_wrong, null, false, component));
    }
    public static FragmentSomethingWentWrongBinding bind(@NonNull android.view.View view) {
        // Delegates with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSomethingWentWrongBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects the binding to create for view, so view should be the root of
        // fragment_something_went_wrong for the cast to succeed.
        return (FragmentSomethingWentWrongBinding)bind(component, view, R.layout.fragment_something_went_wrong);
    }
}

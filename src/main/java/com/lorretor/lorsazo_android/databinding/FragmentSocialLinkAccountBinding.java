/*
 * Declares the binding type for the fragment_social_link_account layout. It holds the layout's
 * named views as public final fields and the SocialLinkAccountViewModel in mVm, leaving setVm to
 * the concrete class. The static inflate and bind methods create or attach a binding for that
 * layout through ViewDataBinding and cast the result to this type. The overloads that take no
 * component pass DataBindingUtil's default component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

/**
 * Callers reach the views through these final fields, which the constructor fills once.
 */
public abstract class FragmentSocialLinkAccountBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailTextLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView termOfServiceFragment;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected ca.lorsazo.customer.features.profile.ui.social.SocialLinkAccountViewModel mVm;

    /**
     * _localFieldCount is passed through to ViewDataBinding, and the view arguments, taken from
     * the subclass's bindings array, are stored as given.
     */
    public FragmentSocialLinkAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText emailEditText
        , com.google.android.material.textfield.TextInputLayout emailTextLayout
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.fragment.app.FragmentContainerView termOfServiceFragment
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEditText = emailEditText;
        this.emailTextLayout = emailTextLayout;
        this.scrollView = scrollView;
        this.termOfServiceFragment = termOfServiceFragment;
        this.toolbar = toolbar;
    }
    /**
     * FragmentSocialLinkAccountBindingImpl stores the value, marks it dirty and requests a rebind;
     * null is accepted.
     */
    public abstract void setVm(@Nullable ca.lorsazo.customer.features.profile.ui.social.SocialLinkAccountViewModel vm);
    @Nullable
    public ca.lorsazo.customer.features.profile.ui.social.SocialLinkAccountViewModel getVm() {
        // Returns null until setVm has been called, or after setVm(null).
        return mVm;
    }
    @NonNull
    public static FragmentSocialLinkAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Calls the (inflater, Object component) overload with the default component, so the view
        // is not attached to any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSocialLinkAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default binding component is used here.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSocialLinkAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters and becomes the parent only when attachToRoot is
        // true.
        return ((FragmentSocialLinkAccountBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_link_account, root, attachToRoot, component));
    }
    @NonNull
    @Deprecated
    public static FragmentSocialLinkAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated view has no parent and no parent layout
        // parameters.
        return ((FragmentSocialLinkAccountBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_link_account, null, false, component));
    }
    /**
     * Delegates with the default component.
     */
    public static FragmentSocialLinkAccountBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSocialLinkAccountBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for view, so view should be
        // the root of fragment_social_link_account for the cast to succeed.
        return (FragmentSocialLinkAccountBinding)bind(component, view, R.layout.fragment_social_link_account);
    }
}

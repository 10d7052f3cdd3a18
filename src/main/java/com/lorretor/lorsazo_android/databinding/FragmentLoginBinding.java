/*
 * Declares the login layout's view references and vm slot, with static factories that inflate or
 * bind R.layout.fragment_login. A subclass implements setVm and supplies the views through the
 * constructor. The factories without a component argument obtain DataBindingUtil's default
 * component and delegate to the deprecated overloads that take it explicitly.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.authentication.ui.login.LoginViewModel;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton loginButton;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout loginFragment;
    @NonNull
    public final MaterialProgressLayout loginProgress;
    @Bindable
    protected LoginViewModel mVm;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.google.android.material.button.MaterialButton signUpButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views are passed positionally, so the subclass's super call must keep this exact argument
     * order.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton loginButton, androidx.coordinatorlayout.widget.CoordinatorLayout loginFragment, MaterialProgressLayout loginProgress, androidx.core.widget.NestedScrollView scrollView, com.google.android.material.button.MaterialButton signUpButton, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
                this.loginButton = loginButton;
                this.loginFragment = loginFragment;
                this.loginProgress = loginProgress;
                this.scrollView = scrollView;
                this.signUpButton = signUpButton;
                this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable LoginViewModel vm);

    @Nullable
    public LoginViewModel getVm() {
        // Returns null until setVm has been called with a model.
        return mVm;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        // The view must come from fragment_login, since the result is cast to
        // FragmentLoginBinding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                // Inflates the layout under root, adding the view to root only when attachToRoot
                // is true, and returns its binding.
                return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
                // With a null parent and no attachment, the caller must add the returned root view
                // to a container itself.
                return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view belongs to fragment_login.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}

/*
 * Abstract binding for the sign-in web layout. It exposes the WebView as a field and holds the
 * view model that a subclass sets. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent. The others end in ViewDataBinding.bind or inflateInternal
 * with R.layout.fragment_sign_in_apple.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.authentication.ui.apple.AppleSignInViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentSignInAppleBinding extends ViewDataBinding {

    public final WebView webView;

    /**
     * Written by a subclass's setVm and read back through getVm.
     */
    protected AppleSignInViewModel mVm;

    public FragmentSignInAppleBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.webView = webView;
    }

    /**
     * Binds with the default component.
     */
    public static FragmentSignInAppleBinding bind(View root) {
        return FragmentSignInAppleBinding.bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSignInAppleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component along with the caller's parent and attach flag.
        return FragmentSignInAppleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignInAppleBinding bind(View root, Object bindingComponent) {
        return (FragmentSignInAppleBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_sign_in_apple);
    }

    @Deprecated
    public static FragmentSignInAppleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentSignInAppleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in_apple, root, attachToRoot, bindingComponent);
    }

    public static FragmentSignInAppleBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return FragmentSignInAppleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignInAppleBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentSignInAppleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in_apple, null, false, bindingComponent);
    }

    /**
     * The implementation stores the view model and schedules a rebind.
     */
    public abstract void setVm(AppleSignInViewModel Vm);

    public AppleSignInViewModel getVm() {
        return this.mVm;
    }
}

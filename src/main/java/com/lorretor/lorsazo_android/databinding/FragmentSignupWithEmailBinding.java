/*
 * Holds the views of the email sign-up screen and its SignUpWithEmailViewModel, and offers static
 * inflate and bind entry points for R.layout.fragment_signup_with_email. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and pass it down. Every inflate
 * path therefore ends in the four-argument inflate, and every bind path ends in the two-argument
 * bind. Subclasses supply setVm, which stores the model in mVm; getVm only reads that field.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ca.lorsazo.customer.features.authentication.ui.signupemail.SignUpWithEmailViewModel;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

/**
 * Abstract base whose constructor receives every view already located in the inflated layout and
 * keeps each one in a final public field, so callers reach the views without looking them up.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentSignupWithEmailBinding extends ViewDataBinding  {

    public FragmentSignupWithEmailBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView, MaterialButton signUpButton, MaterialProgressLayout signUpButtonProgress, CoordinatorLayout signUpWithEmailFragment, FragmentContainerView termOfServiceFragment, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.scrollView = scrollView;
        this.signUpButton = signUpButton;
        this.signUpButtonProgress = signUpButtonProgress;
        this.signUpWithEmailFragment = signUpWithEmailFragment;
        this.termOfServiceFragment = termOfServiceFragment;
        this.toolbar = toolbar;
    }

    /**
     * Written by the subclass's setVm and read back by getVm; null until a model is set.
     */
    protected SignUpWithEmailViewModel mVm;

    public abstract void setVm(SignUpWithEmailViewModel vm);

    public SignUpWithEmailViewModel getVm() {
        return this.mVm;
    }
    public final NestedScrollView scrollView;
    public final MaterialButton signUpButton;
    public final MaterialProgressLayout signUpButtonProgress;
    public final CoordinatorLayout signUpWithEmailFragment;
    public final FragmentContainerView termOfServiceFragment;
    public final Toolbar toolbar;

    /**
     * Casts the library's bind result for this layout id, so the view must have been inflated from
     * fragment_signup_with_email.
     */
    @Deprecated
    public static FragmentSignupWithEmailBinding bind(View view, Object bindingComponent) {
        return (FragmentSignupWithEmailBinding)bind(bindingComponent, view, R.layout.fragment_signup_with_email);
    }

    public static FragmentSignupWithEmailBinding inflate(LayoutInflater inflater) {
        // Uses no parent, does not attach, and uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignupWithEmailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return inflate(inflater, null, false, bindingComponent);
    }

    public static FragmentSignupWithEmailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes parent and attachToParent through unchanged; with attachToParent false, the parent
     * only supplies layout parameters and the caller must add the root itself.
     */
    public static FragmentSignupWithEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignupWithEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout by id into parent and returns its binding, which is
        // cast to this type.
        return (FragmentSignupWithEmailBinding)inflateInternal(inflater, R.layout.fragment_signup_with_email, parent, attachToParent, bindingComponent);
    }

}

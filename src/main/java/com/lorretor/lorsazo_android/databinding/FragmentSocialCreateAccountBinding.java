/*
 * Holds the views of the social create-account screen, plus a SocialCreateAccountViewModel set
 * through an abstract setVm. Those views are the name and email input fields with their text
 * layouts, a scroll view, a terms-of-service fragment container and a toolbar. The static inflate
 * and bind overloads route to the four-argument inflate or the two-argument bind on
 * R.layout.fragment_social_create_account. The one-argument inflate and bind(View) fill in
 * DataBindingUtil.getDefaultComponent() along the way.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ca.lorsazo.customer.features.authentication.ui.social.SocialCreateAccountViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

/**
 * Every view arrives through the constructor and is stored in a final public field, so the set of
 * views is fixed once the binding exists.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentSocialCreateAccountBinding extends ViewDataBinding  {

    public FragmentSocialCreateAccountBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText emailEditText, TextInputLayout emailTextLayout, TextInputEditText nameEditText, TextInputLayout nameTextLayout, NestedScrollView scrollView, FragmentContainerView termOfServiceFragment, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.emailEditText = emailEditText;
        this.emailTextLayout = emailTextLayout;
        this.nameEditText = nameEditText;
        this.nameTextLayout = nameTextLayout;
        this.scrollView = scrollView;
        this.termOfServiceFragment = termOfServiceFragment;
        this.toolbar = toolbar;
    }

    /**
     * Filled by the subclass's setVm; getVm returns null until that has been called.
     */
    protected SocialCreateAccountViewModel mVm;

    public abstract void setVm(SocialCreateAccountViewModel vm);

    public SocialCreateAccountViewModel getVm() {
        return this.mVm;
    }
    public final TextInputEditText emailEditText;
    public final TextInputLayout emailTextLayout;
    public final TextInputEditText nameEditText;
    public final TextInputLayout nameTextLayout;
    public final NestedScrollView scrollView;
    public final FragmentContainerView termOfServiceFragment;
    public final Toolbar toolbar;

    @Deprecated
    public static FragmentSocialCreateAccountBinding bind(View view, Object bindingComponent) {
        // Casts the library's bind result for this layout id, so the view must have been inflated
        // from fragment_social_create_account.
        return (FragmentSocialCreateAccountBinding)bind(bindingComponent, view, R.layout.fragment_social_create_account);
    }

    public static FragmentSocialCreateAccountBinding inflate(LayoutInflater inflater) {
        // Goes through the two-argument inflate, which uses a null parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSocialCreateAccountBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the root stays detached and the caller must
        // add it to a container.
        return inflate(inflater, null, false, bindingComponent);
    }

    public static FragmentSocialCreateAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSocialCreateAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static FragmentSocialCreateAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates by layout id into parent and attaches only when attachToParent
        // is true; the result is cast to this type.
        return (FragmentSocialCreateAccountBinding)inflateInternal(inflater, R.layout.fragment_social_create_account, parent, attachToParent, bindingComponent);
    }

}

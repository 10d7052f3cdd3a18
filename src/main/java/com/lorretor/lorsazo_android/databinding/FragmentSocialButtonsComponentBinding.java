/*
 * Holds the Facebook button and its progress layout from the social-buttons layout, plus the
 * SocialButtonsViewModel set through the subclass's setVm. The static inflate and bind overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() down. They end in the
 * four-argument inflate or the two-argument bind, both of which name
 * R.layout.fragment_social_buttons_component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.profile.ui.social.SocialButtonsViewModel;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

/**
 * Only two views are public fields; the subclass keeps the layout's other bound views private.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentSocialButtonsComponentBinding extends ViewDataBinding  {

    public FragmentSocialButtonsComponentBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton facebookButton, MaterialProgressLayout facebookButtonProgress) {
        super(bindingComponent, root, localFieldCount);

        this.facebookButton = facebookButton;
        this.facebookButtonProgress = facebookButtonProgress;
    }

    /**
     * Set by the subclass's setVm; getVm returns it as is, null before the first call.
     */
    protected SocialButtonsViewModel mVm;

    public abstract void setVm(SocialButtonsViewModel vm);

    public SocialButtonsViewModel getVm() {
        return this.mVm;
    }
    public final MaterialButton facebookButton;
    public final MaterialProgressLayout facebookButtonProgress;

    @Deprecated
    public static FragmentSocialButtonsComponentBinding bind(View view, Object bindingComponent) {
        // Casts the library's bind result for this layout id, so the view must come from
        // fragment_social_buttons_component.
        return (FragmentSocialButtonsComponentBinding)bind(bindingComponent, view, R.layout.fragment_social_buttons_component);
    }

    /**
     * Uses no parent, does not attach, and uses the default binding component.
     */
    public static FragmentSocialButtonsComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSocialButtonsComponentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and attachToParent set to false leave the inflated root detached, with no
        // layout parameters from a parent.
        return inflate(inflater, null, false, bindingComponent);
    }

    public static FragmentSocialButtonsComponentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSocialButtonsComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSocialButtonsComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates by layout id into parent and attaches only when attachToParent
        // is true; the result is cast to this type.
        return (FragmentSocialButtonsComponentBinding)inflateInternal(inflater, R.layout.fragment_social_buttons_component, parent, attachToParent, bindingComponent);
    }

}

/*
 * Abstract binding for the fragment_start layout. It holds seven views as public final fields and
 * one bindable StartViewModel, with static factories that inflate the layout or attach to an
 * existing tree. A subclass implements setVm and receives the views through the constructor in
 * parameter order. Overloads without a component use DataBindingUtil's default and delegate to the
 * deprecated component-taking forms, which call inflateInternal or bind with this layout.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.home.ui.start.StartViewModel;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentStartBinding extends ViewDataBinding {
    @NonNull
    public final ImageView animationImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialButton getStartedButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final MaterialButton signUpButton;
    @NonNull
    public final CoordinatorLayout startFragment;
    @NonNull
    public final TextView subtitleText;
    /**
     * Protected so the subclass setter can assign it; getVm returns null until setVm is first
     * called.
     */
    @Bindable
    protected StartViewModel mVm;

    /**
     * Stores each view reference as given; the concrete subclass passes 0 for _localFieldCount
     * because this layout has no nested bindings.
     */
    public FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView animationImage, ConstraintLayout container, MaterialButton getStartedButton,
        ImageView logoImage, MaterialButton signUpButton, CoordinatorLayout startFragment,
        TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationImage = animationImage;
        this.container = container;
        this.getStartedButton = getStartedButton;
        this.logoImage = logoImage;
        this.signUpButton = signUpButton;
        this.startFragment = startFragment;
        this.subtitleText = subtitleText;
    }

    /**
     * The implementation marks the binding dirty and requests a rebind rather than updating views
     * at once.
     */
    public abstract void setVm(@Nullable StartViewModel vm);

    @Nullable
    public StartViewModel getVm() {
        return mVm;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root or only takes its layout
     * params.
     */
    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null and is forwarded unchanged with the fragment_start resource id.
     */
    @NonNull
    @Deprecated
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, null, false, component);
    }

    /**
     * The cast in the delegate holds only for a tree inflated from fragment_start.
     */
    public static FragmentStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStartBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStartBinding) bind(component, view, R.layout.fragment_start);
    }
}

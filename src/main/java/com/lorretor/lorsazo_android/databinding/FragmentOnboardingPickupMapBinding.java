/*
 * Declares the typed handles for the onboarding pickup map layout: a frame, a done button, three
 * guidelines, a scroll view, a title and three nested message bindings, plus a bindable view
 * model. The static factories follow one pattern: overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(), inflate goes through inflateInternal with
 * R.layout.fragment_onboarding_pickup_map, and bind casts the library result for that layout id. A
 * concrete subclass maps the views, calls the constructor and implements setVm, while getVm
 * returns the stored field.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.onboarding.ui.pickup.OnboardingPickupMapViewModel;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentOnboardingPickupMapBinding extends ViewDataBinding {

    /**
     * A FrameLayout that holds the background button.
     */
    @NonNull
    public final FrameLayout backgroundButton;
    @NonNull
    public final MaterialButton doneButton;
    /**
     * The three guidelines only position other views, and no expression writes to them.
     */
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView title;
    /**
     * Each of the three message fields is a separate binding instance of the same
     * ViewOnboardingItemImgTextBinding type, one for each included item. Setting one has no effect
     * on the other two.
     */
    @NonNull
    public final ViewOnboardingItemImgTextBinding viewMsg01;
    @NonNull
    public final ViewOnboardingItemImgTextBinding viewMsg02;
    @NonNull
    public final ViewOnboardingItemImgTextBinding viewMsg03;
    /**
     * The bindable view model. It is null until setVm is called.
     */
    @Bindable
    protected OnboardingPickupMapViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields that the concrete subclass registers
     * with ViewDataBinding.
     */
    public FragmentOnboardingPickupMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout backgroundButton, MaterialButton doneButton, Guideline guidelineLeft
        , Guideline guidelineRight, Guideline guidelineTop, NestedScrollView scrollView
        , TextView title, ViewOnboardingItemImgTextBinding viewMsg01, ViewOnboardingItemImgTextBinding viewMsg02
        , ViewOnboardingItemImgTextBinding viewMsg03
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundButton = backgroundButton;
        this.doneButton = doneButton;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.scrollView = scrollView;
        this.title = title;
        this.viewMsg01 = viewMsg01;
        this.viewMsg02 = viewMsg02;
        this.viewMsg03 = viewMsg03;
    }
    /**
     * The implementation is expected to store mVm and schedule a rebind, as the other bindings in
     * this package do.
     */
    public abstract void setVm(@Nullable OnboardingPickupMapViewModel vm);

    @Nullable
    public OnboardingPickupMapViewModel getVm() {
        // Reads the field directly and triggers no binding pass.
        return mVm;
    }

    @NonNull
    public static FragmentOnboardingPickupMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOnboardingPickupMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentOnboardingPickupMapBinding>inflateInternal(inflater, R.layout.fragment_onboarding_pickup_map, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOnboardingPickupMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOnboardingPickupMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller has to attach the returned root itself.
        return ViewDataBinding.<FragmentOnboardingPickupMapBinding>inflateInternal(inflater, R.layout.fragment_onboarding_pickup_map, null, false, component);
    }
    @NonNull
    public static FragmentOnboardingPickupMapBinding bind(@NonNull View view) {
        // The view has to be the root of a fragment_onboarding_pickup_map layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnboardingPickupMapBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding found for this layout id belongs to this layout.
        return (FragmentOnboardingPickupMapBinding)bind(component, view, R.layout.fragment_onboarding_pickup_map);
    }
}

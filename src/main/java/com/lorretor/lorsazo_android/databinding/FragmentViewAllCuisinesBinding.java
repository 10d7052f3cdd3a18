/*
 * Declares typed handles for the all-cuisines screen's views and a slot for its view model, plus
 * static entry points that inflate or bind the fragment_view_all_cuisines layout. Each short
 * inflate or bind overload calls a deprecated component-taking version with a null component, and
 * those versions call the library's inflateInternal or bind with this layout id. Subclasses
 * implement setVm and pass the views to the constructor in a fixed order.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.cuisine.ui.viewall.ViewAllCuisinesViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentViewAllCuisinesBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FrameLayout cartButtonContainer;
    /**
     * This is the included layout's own binding rather than a plain view, so callers reach the
     * cart message views through its fields.
     */
    @NonNull
    public final ViewCartMessageBinding cartMessage;
    @NonNull
    public final RecyclerView cfCuisines;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Toolbar fvacToolbar;
    /**
     * This is set only through the subclass's setVm. It stays null until then, and getVm returns
     * it unchanged.
     */
    @Bindable
    protected ViewAllCuisinesViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observed slots to track. The subclass passes
     * view references it has already cast from its bindings array.
     */
    public FragmentViewAllCuisinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, FrameLayout cartButtonContainer,
            ViewCartMessageBinding cartMessage, RecyclerView cfCuisines, ConstraintLayout constraintLayout,
            Toolbar fvacToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.cartButtonContainer = cartButtonContainer;
        this.cartMessage = cartMessage;
        this.cfCuisines = cfCuisines;
        this.constraintLayout = constraintLayout;
        this.fvacToolbar = fvacToolbar;
    }

    public abstract void setVm(@Nullable ViewAllCuisinesViewModel vm);

    @Nullable
    public ViewAllCuisinesViewModel getVm() {
        return mVm;
    }

    /**
     * Passes a null component. With attachToRoot false, root only supplies layout parameters and
     * the inflated view is not added to it.
     */
    @NonNull
    public static FragmentViewAllCuisinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentViewAllCuisinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentViewAllCuisinesBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static FragmentViewAllCuisinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentViewAllCuisinesBinding>inflateInternal(inflater, R.layout.fragment_view_all_cuisines, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentViewAllCuisinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentViewAllCuisinesBinding>inflateInternal(inflater, R.layout.fragment_view_all_cuisines, null, false, component);
    }

    /**
     * The cast assumes the view came from fragment_view_all_cuisines. The library picks the
     * binding class from the layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentViewAllCuisinesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentViewAllCuisinesBinding)bind(component, view, R.layout.fragment_view_all_cuisines);
    }
}

/*
 * Holds the views of the restaurant detail search tab bar along with a bindable
 * `SearchTabBarViewModel`. It offers static `inflate` and `bind` methods for that layout. Unlike a
 * null-component binding, the short overloads pass `DataBindingUtil`'s default component, because
 * the subclass needs a component that provides a `ViewBindingAdapter`. `setVm` is left to the
 * subclass, which stores the model in `mVm` and wires its click handler to `expandButton` on the
 * next rebind. `getVm` reads the same field back.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.components.views.CustomTabLayout;
import ca.lorsazo.customer.features.restaurantdetails.ui.SearchTabBarViewModel;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

@SuppressWarnings("deprecation")
public abstract class FragmentRestaurantDetailSearchTabBarBinding extends ViewDataBinding {
    @NonNull
    public final View dividerHeader;

    @NonNull
    public final View dividerTabs;

    @NonNull
    public final MaterialButton expandButton;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final ConstraintLayout searchBarContainer;

    @NonNull
    public final CustomTabLayout sortTabs;

    /**
     * Protected so the subclass's `setVm` can store into it. It is null until `setVm` is called
     * with a model.
     */
    @Bindable
    protected SearchTabBarViewModel mVm;

    /**
     * Receives the six views from the subclass, which takes them from its bindings array.
     * `_localFieldCount` goes unchanged to `ViewDataBinding`.
     */
    public FragmentRestaurantDetailSearchTabBarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View dividerHeader, View dividerTabs,
            MaterialButton expandButton, Guideline guidelineEnd,
            ConstraintLayout searchBarContainer, CustomTabLayout sortTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerHeader = dividerHeader;
        this.dividerTabs = dividerTabs;
        this.expandButton = expandButton;
        this.guidelineEnd = guidelineEnd;
        this.searchBarContainer = searchBarContainer;
        this.sortTabs = sortTabs;
    }

    /**
     * The subclass stores the model, marks the vm flag dirty and requests a rebind. Passing null
     * is allowed.
     */
    public abstract void setVm(@Nullable SearchTabBarViewModel vm);

    @Nullable
    public SearchTabBarViewModel getVm() {
        // Returns whatever `setVm` last stored, which may be null.
        return mVm;
    }

    /**
     * The component matters because the subclass constructor requires one supplying a
     * `ViewBindingAdapter`.
     */
    @NonNull
    public static FragmentRestaurantDetailSearchTabBarBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static FragmentRestaurantDetailSearchTabBarBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // `root` receives the view only when `attachToRoot` is true. The layout id selects the
        // search tab bar layout.
        return ViewDataBinding.<FragmentRestaurantDetailSearchTabBarBinding>inflateInternal(inflater, R.layout.fragment_restaurant_detail_search_tab_bar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRestaurantDetailSearchTabBarBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default component so that the component check in the subclass constructor
        // passes.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static FragmentRestaurantDetailSearchTabBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached root view that the caller must add to a
        // hierarchy.
        return ViewDataBinding.<FragmentRestaurantDetailSearchTabBarBinding>inflateInternal(inflater, R.layout.fragment_restaurant_detail_search_tab_bar, null, false, component);
    }

    @NonNull
    public static FragmentRestaurantDetailSearchTabBarBinding bind(@NonNull View view) {
        // Supplies the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static FragmentRestaurantDetailSearchTabBarBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the `ViewDataBinding` result from the base `bind` to this type.
        return (FragmentRestaurantDetailSearchTabBarBinding)bind(component, view, R.layout.fragment_restaurant_detail_search_tab_bar);
    }
}

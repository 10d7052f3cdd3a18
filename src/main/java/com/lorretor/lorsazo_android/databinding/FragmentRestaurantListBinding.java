/*
 * Declares the typed view references for the restaurant list layout and the static ways to obtain
 * them. Every field is assigned once, in the constructor, from a subclass. The toolbar is exposed
 * as the included layout's own binding rather than as a view. The short inflate and bind overloads
 * pass null as the component and end in inflateInternal or ViewDataBinding.bind with layout
 * fragment_restaurant_list.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.views.FlowLayout;

public abstract class FragmentRestaurantListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final ScrollView frlCuisines;
    @NonNull
    public final FlowLayout frlCuisinesFlow;
    @NonNull
    public final TextView frlNoRestaurantMatchSearch;
    @NonNull
    public final RecyclerView frlRestaurantList;
    @NonNull
    public final SwipeRefreshLayout frlSwipeRefresh;
    @NonNull
    public final ConstraintLayout mainContent;
    @NonNull
    public final ViewToolbarWithAddressBinding toolbar;

    /**
     * Receives views that a subclass has already located. _localFieldCount, the number of fields
     * the subclass observes, is passed straight to ViewDataBinding.
     */
    public FragmentRestaurantListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appbarLayout, ScrollView frlCuisines,
        FlowLayout frlCuisinesFlow, TextView frlNoRestaurantMatchSearch,
        RecyclerView frlRestaurantList, SwipeRefreshLayout frlSwipeRefresh,
        ConstraintLayout mainContent, ViewToolbarWithAddressBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.frlCuisines = frlCuisines;
        this.frlCuisinesFlow = frlCuisinesFlow;
        this.frlNoRestaurantMatchSearch = frlNoRestaurantMatchSearch;
        this.frlRestaurantList = frlRestaurantList;
        this.frlSwipeRefresh = frlSwipeRefresh;
        this.mainContent = mainContent;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component, so the deprecated overload below receives null.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentRestaurantListBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes to the component overload with no parent, which inflates with attachToRoot false.
        return inflate(inflater, null);
    }
    @NonNull
    public static FragmentRestaurantListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, passing null as the component.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static FragmentRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout fragment_restaurant_list into root, attaching it only
        // when attachToRoot is true, and returns its binding.
        return ViewDataBinding.<FragmentRestaurantListBinding>inflateInternal(inflater, R.layout.fragment_restaurant_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentRestaurantListBinding>inflateInternal(inflater, R.layout.fragment_restaurant_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentRestaurantListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to produce, and the result is
        // cast to this type.
        return (FragmentRestaurantListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_restaurant_list);
    }
}

/*
 * Declares the abstract binding for the all discovery restaurants screen. It holds final
 * references to the screen's views and to two included layout bindings, keeps the bindable view
 * model in mVm, and offers static factories that inflate or bind the
 * fragment_all_discovery_restaurants layout. The overloads without a component argument take the
 * default component from DataBindingUtil and forward to the ones that take it. setVm is left
 * abstract for the subclass, which also marks it dirty and requests the rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.lorsazo.customer.features.discovery.ui.restaurant.AllDiscoveryRestaurantsViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentAllDiscoveryRestaurantsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout cartButtonContainer;

  /**
   * A binding of the included cart message layout rather than a view; the subclass forwards
   * invalidation, pending checks and lifecycle to it.
   */
  @NonNull
  public final ViewCartMessageBinding cartMessage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ViewErrorListBinding error;

  @NonNull
  public final RecyclerView fcCarouselResult;

  @NonNull
  public final View fcCenterGuideline;

  @NonNull
  public final ConstraintLayout fcEmptyState;

  @NonNull
  public final MaterialButton fcGoBackToRestaurants;

  @NonNull
  public final MaterialToolbar fcToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Read by getVm and by the subclass's executeBindings, and written by the subclass's setVm.
   */
  @Bindable
  protected AllDiscoveryRestaurantsViewModel mVm;

  /**
   * The subclass passes the views in this parameter order, casting each from its slot.
   * _localFieldCount tells the superclass how many observed fields to track; the subclass passes
   * 2, one for each included binding.
   */
  public FragmentAllDiscoveryRestaurantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomContainer, BottomNavigationView bottomNavigation,
      FrameLayout cartButtonContainer, ViewCartMessageBinding cartMessage,
      ConstraintLayout constraintLayout, ViewErrorListBinding error, RecyclerView fcCarouselResult,
      View fcCenterGuideline, ConstraintLayout fcEmptyState, MaterialButton fcGoBackToRestaurants,
      MaterialToolbar fcToolbar, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.bottomNavigation = bottomNavigation;
    this.cartButtonContainer = cartButtonContainer;
    this.cartMessage = cartMessage;
    this.constraintLayout = constraintLayout;
    this.error = error;
    this.fcCarouselResult = fcCarouselResult;
    this.fcCenterGuideline = fcCenterGuideline;
    this.fcEmptyState = fcEmptyState;
    this.fcGoBackToRestaurants = fcGoBackToRestaurants;
    this.fcToolbar = fcToolbar;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setVm(@Nullable AllDiscoveryRestaurantsViewModel vm);

  @Nullable
  public AllDiscoveryRestaurantsViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentAllDiscoveryRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllDiscoveryRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllDiscoveryRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns the inflated tree detached.
    return androidx.databinding.ViewDataBinding.<FragmentAllDiscoveryRestaurantsBinding>inflateInternal(inflater, R.layout.fragment_all_discovery_restaurants, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAllDiscoveryRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a root and attachToRoot true, the tree is added to root, and the binding is returned
    // either way.
    return androidx.databinding.ViewDataBinding.<FragmentAllDiscoveryRestaurantsBinding>inflateInternal(inflater, R.layout.fragment_all_discovery_restaurants, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; the cast assumes it came from
   * fragment_all_discovery_restaurants.
   */
  @NonNull
  public static FragmentAllDiscoveryRestaurantsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllDiscoveryRestaurantsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAllDiscoveryRestaurantsBinding)bind(component, view, R.layout.fragment_all_discovery_restaurants);
  }
}

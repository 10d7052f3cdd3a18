/*
 * Data binding for the fragment_cuisine layout: it exposes eleven views and holds a
 * CuisineViewModel variable behind an abstract setVm. Two of the fields are bindings of included
 * layouts, the cart message and the error list, and are registered as contained bindings so they
 * are bound together with this one. Each inflate and bind factory passes the fragment_cuisine
 * layout id to ViewDataBinding; overloads without a component use DataBindingUtil's default.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.lorsazo.customer.view.CuisineViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentCuisineBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout cartButtonContainer;

  /**
   * Binding of an included layout, not a plain view.
   */
  @NonNull
  public final ViewCartMessageBinding cartMessage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Also an included layout's binding, registered as contained in the constructor.
   */
  @NonNull
  public final ViewErrorListBinding error;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View fcCenterGuideline;

  @NonNull
  public final RecyclerView fcCuisineResult;

  @NonNull
  public final ConstraintLayout fcEmptyState;

  @NonNull
  public final MaterialButton fcGoBackToRestaurants;

  @NonNull
  public final Toolbar fcToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stored by a subclass's setVm and returned by getVm.
   */
  @Bindable
  protected CuisineViewModel mVm;

  /**
   * Views arrive already resolved from the inflated layout; the constructor only stores them and
   * registers the nested bindings.
   */
  protected FragmentCuisineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout cartButtonContainer,
      ViewCartMessageBinding cartMessage, ConstraintLayout constraintLayout,
      ViewErrorListBinding error, View fcCenterGuideline, RecyclerView fcCuisineResult,
      ConstraintLayout fcEmptyState, MaterialButton fcGoBackToRestaurants, Toolbar fcToolbar,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.cartButtonContainer = cartButtonContainer;
    this.cartMessage = cartMessage;
    // setContainedBinding links the cart message binding to this one, so its pending bindings run
    // and its lifecycle owner follows this binding's.
    setContainedBinding(this.cartMessage);
    this.constraintLayout = constraintLayout;
    this.error = error;
    setContainedBinding(this.error);
    this.fcCenterGuideline = fcCenterGuideline;
    this.fcCuisineResult = fcCuisineResult;
    this.fcEmptyState = fcEmptyState;
    this.fcGoBackToRestaurants = fcGoBackToRestaurants;
    this.fcToolbar = fcToolbar;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Subclasses store the view model and schedule a rebind.
   */
  public abstract void setVm(@Nullable CuisineViewModel vm);

  @Nullable
  public CuisineViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates under an optional parent with the default binding component.
   */
  @NonNull
  public static FragmentCuisineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCuisineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCuisineBinding>inflateInternal(inflater, R.layout.fragment_cuisine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static FragmentCuisineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCuisineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCuisineBinding>inflateInternal(inflater, R.layout.fragment_cuisine, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static FragmentCuisineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCuisineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_cuisine.
    return (FragmentCuisineBinding)bind(component, view, R.layout.fragment_cuisine);
  }
}

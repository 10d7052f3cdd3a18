/*
 * Exposes the views of the fragment_home layout as final fields, including three nested bindings
 * for included layouts: the cart message and the two splash screens. It keeps the HomeViewModel
 * for a concrete subclass, which supplies every field from its mapped slots through the
 * constructor. The static inflate and bind overloads all end in ViewDataBinding for this layout.
 * Those without a component argument pass the default component from DataBindingUtil.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ca.lorsazo.customer.features.home.ui.home.HomeViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorretor.lorsazo_android.R;

@SuppressWarnings("unchecked")
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout cartButtonContainer;

  /**
   * A binding, not a view: its root sits inside container, and the subclass forwards invalidation,
   * pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ViewCartMessageBinding cartMessage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView dropdownContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Both splash bindings are included into the root layout rather than into container.
   */
  @NonNull
  public final ViewSplashScreenRegularBinding splashViewRegular;

  @NonNull
  public final ViewSplashScreenRestaurantsBinding splashViewRestaurants;

  /**
   * Null until setVm is called; read back by getVm.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass registers; the
   * home subclass passes three, one per included binding.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, BottomNavigationView bottomNavigation,
      FrameLayout cartButtonContainer, ViewCartMessageBinding cartMessage,
      ConstraintLayout container, FragmentContainerView dropdownContainer,
      FrameLayout fragmentContainer, ViewSplashScreenRegularBinding splashViewRegular,
      ViewSplashScreenRestaurantsBinding splashViewRestaurants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.bottomNavigation = bottomNavigation;
    this.cartButtonContainer = cartButtonContainer;
    this.cartMessage = cartMessage;
    this.container = container;
    this.dropdownContainer = dropdownContainer;
    this.fragmentContainer = fragmentContainer;
    this.splashViewRegular = splashViewRegular;
    this.splashViewRestaurants = splashViewRestaurants;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

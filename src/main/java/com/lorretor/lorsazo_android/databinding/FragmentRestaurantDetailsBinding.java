/*
 * Declares the typed view holder for the restaurant details layout. Each public final field is a
 * view from that layout, handed in once through the constructor, and mVm holds the
 * RestaurantDetailsViewModel that the layout reads. Callers get an instance from one of the static
 * inflate methods, which build the tree from R.layout.fragment_restaurant_details, or from bind,
 * which attaches to a tree that already exists; all of them end in ViewDataBinding's
 * inflateInternal or bind. setVm is left abstract so that the concrete subclass can record the
 * change and schedule a rebind, while getVm only reads the stored field.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.lorsazo.customer.cart.sharedui.ui.CartButtonComponent;
import ca.lorsazo.customer.extras.views.StatefulRecyclerView;
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.views.ForegroundImageView;

/**
 * Every view field is final and is assigned only in the constructor, so adding, removing or
 * retyping a view in the layout means changing the constructor signature and its caller's argument
 * order together.
 */
public abstract class FragmentRestaurantDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView appBarSearchComponent;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView bonusRewardsMessage;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout cartButtonContainer;

  /**
   * Unlike the other fields, this holds a nested binding for an included layout rather than a
   * view, so it carries its own variables and its own pending-binding state.
   */
  @NonNull
  public final ViewCartMessageBinding cartMessage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MotionLayout container;

  @NonNull
  public final FragmentContainerView dropdownContainer;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final FragmentContainerView errorView;

  @NonNull
  public final MaterialButton favouriteButton;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final FragmentContainerView headerComponent;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView noMatchesSearch;

  @NonNull
  public final StatefulRecyclerView recyclerView;

  @NonNull
  public final CartButtonComponent restaurantDetailCartButton;

  @NonNull
  public final Guideline restaurantDetailFragmentTopGuideline;

  @NonNull
  public final Guideline restaurantDetailFragmentTopInsetGuideline;

  @NonNull
  public final FragmentContainerView searchTabComponent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ForegroundImageView toolbarImage;

  @NonNull
  public final ConstraintLayout toolbarOfferMessage;

  @NonNull
  public final View view;

  @NonNull
  public final View viewHeaderSpace;

  @Bindable
  protected RestaurantDetailsViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed local fields. The
   * other arguments are stored in the order they are declared, so a caller that swaps two views of
   * the same type, such as the Guideline pairs, would still compile but would fill the wrong
   * fields.
   */
  public FragmentRestaurantDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView appBarSearchComponent, AppBarLayout appbarLayout,
      MaterialButton backButton, TextView bonusRewardsMessage, BottomNavigationView bottomNavigation,
      FrameLayout cartButtonContainer, ViewCartMessageBinding cartMessage,
      ConstraintLayout constraintLayout, MotionLayout container, FragmentContainerView dropdownContainer,
      FrameLayout errorLayout, FragmentContainerView errorView, MaterialButton favouriteButton,
      Guideline guidelineEnd, Guideline guidelineStart, FragmentContainerView headerComponent,
      FrameLayout headerLayout, AppCompatImageView icon, TextView message, TextView noMatchesSearch,
      StatefulRecyclerView recyclerView, CartButtonComponent restaurantDetailCartButton,
      Guideline restaurantDetailFragmentTopGuideline, Guideline restaurantDetailFragmentTopInsetGuideline,
      FragmentContainerView searchTabComponent, SwipeRefreshLayout swipeRefresh, ForegroundImageView toolbarImage,
      ConstraintLayout toolbarOfferMessage, View view, View viewHeaderSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSearchComponent = appBarSearchComponent;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.bonusRewardsMessage = bonusRewardsMessage;
    this.bottomNavigation = bottomNavigation;
    this.cartButtonContainer = cartButtonContainer;
    this.cartMessage = cartMessage;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.dropdownContainer = dropdownContainer;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.favouriteButton = favouriteButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerComponent = headerComponent;
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.message = message;
    this.noMatchesSearch = noMatchesSearch;
    this.recyclerView = recyclerView;
    this.restaurantDetailCartButton = restaurantDetailCartButton;
    this.restaurantDetailFragmentTopGuideline = restaurantDetailFragmentTopGuideline;
    this.restaurantDetailFragmentTopInsetGuideline = restaurantDetailFragmentTopInsetGuideline;
    this.searchTabComponent = searchTabComponent;
    this.swipeRefresh = swipeRefresh;
    this.toolbarImage = toolbarImage;
    this.toolbarOfferMessage = toolbarOfferMessage;
    this.view = view;
    this.viewHeaderSpace = viewHeaderSpace;
  }

  /**
   * An implementation must store vm in mVm and request a rebind; the views change only when the
   * pending bindings run.
   */
  public abstract void setVm(@Nullable RestaurantDetailsViewModel vm);

  @Nullable
  public RestaurantDetailsViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the new view is added to it,
   * as with LayoutInflater.inflate; the default binding component is taken from DataBindingUtil.
   */
  @NonNull
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which the adapters rely on during binding; the concrete
   * binding rejects a null component because its adapters need one.
   */
  @NonNull
  @Deprecated
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRestaurantDetailsBinding>inflateInternal(inflater, R.layout.fragment_restaurant_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestaurantDetailsBinding>inflateInternal(inflater, R.layout.fragment_restaurant_details, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from fragment_restaurant_details; the default
   * component is used.
   */
  public static FragmentRestaurantDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestaurantDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRestaurantDetailsBinding)bind(component, view, R.layout.fragment_restaurant_details);
  }
}

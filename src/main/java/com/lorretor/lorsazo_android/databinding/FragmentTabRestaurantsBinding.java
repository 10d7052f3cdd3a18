/*
 * Typed holder for the restaurants tab layout, R.layout.fragment_tab_restaurants, together with
 * its bindable RestaurantsViewModel. Callers create it through an inflate overload or through
 * bind. The short overloads supply DataBindingUtil.getDefaultComponent(), and the deprecated
 * overloads reach ViewDataBinding.inflateInternal or the three-argument bind with the layout id.
 * After creation, a caller sets the model with setVm. FragmentTabRestaurantsBindingImpl turns that
 * call into a rebind that wires visibility, margin and refresh adapters.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.lorsazo.customer.extras.views.StatefulRecyclerView;
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentTabRestaurantsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView challengeBannerContainer;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Binding of the included view_error_list layout from the uikit module. It is invalidated and
   * executed together with this binding.
   */
  @NonNull
  public final ViewErrorListBinding errorView;

  @NonNull
  public final FragmentContainerView filterButton;

  @NonNull
  public final FragmentContainerView headerFragment;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final StatefulRecyclerView recyclerView;

  @NonNull
  public final View skeletonView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FragmentContainerView voteForMyAreaFragment;

  /**
   * The last model passed to setVm, which may be null. With null, the implementation passes null
   * streams to every adapter.
   */
  @Bindable
  protected RestaurantsViewModel mVm;

  /**
   * Only stores the views. The implementation does the lookup and the casting.
   */
  public FragmentTabRestaurantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView challengeBannerContainer, MaterialButton closeButton,
      ConstraintLayout container, ViewErrorListBinding errorView,
      FragmentContainerView filterButton, FragmentContainerView headerFragment,
      FragmentContainerView mapFragment, StatefulRecyclerView recyclerView, View skeletonView,
      SwipeRefreshLayout swipeRefreshLayout, FragmentContainerView voteForMyAreaFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeBannerContainer = challengeBannerContainer;
    this.closeButton = closeButton;
    this.container = container;
    this.errorView = errorView;
    this.filterButton = filterButton;
    this.headerFragment = headerFragment;
    this.mapFragment = mapFragment;
    this.recyclerView = recyclerView;
    this.skeletonView = skeletonView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.voteForMyAreaFragment = voteForMyAreaFragment;
  }

  /**
   * The component matters here because the implementation constructor calls
   * ensureBindingComponentIsNotNull for SwipeRefreshLayoutBindingAdapter.
   */
  @NonNull
  public static FragmentTabRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. With a null root, attachToRoot has no effect and the view
    // comes back detached.
    return ViewDataBinding.<FragmentTabRestaurantsBinding>inflateInternal(inflater, R.layout.fragment_tab_restaurants, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTabRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root, so the inflated view is not attached to any parent.
    return inflate(inflater, null, false, component);
  }

  public static FragmentTabRestaurantsBinding bind(@NonNull View view) {
    // Passes the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabRestaurantsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tab_restaurants.
    return (FragmentTabRestaurantsBinding)bind(component, view, R.layout.fragment_tab_restaurants);
  }

  @Nullable
  public RestaurantsViewModel getVm() {
    // Returns the model as last set, not a copy. It is null until setVm is called.
    return mVm;
  }

  /**
   * The implementation stores the model, sets the vm dirty flag, notifies property 34 and requests
   * a rebind.
   */
  public abstract void setVm(@Nullable RestaurantsViewModel vm);
}

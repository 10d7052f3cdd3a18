/*
 * Exposes the alternate order-history layout's views and two bindable models: an
 * OrderHistoryViewModel and a separate OrderHistorySearchBarViewModel. The short factories pass
 * DataBindingUtil's default component into deprecated overloads, which call inflateInternal or
 * bind with fragment_order_history_alt. Each model has a getter here and an abstract setter, which
 * the implementing subclass must provide to store the model and schedule a rebind. The header
 * separator is held as a nested ViewSeparatorSmallBinding rather than as a plain view.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.lorsazo.customer.features.order.ui.history.OrderHistorySearchBarViewModel;
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentOrderHistoryAltBinding extends ViewDataBinding {
  /**
   * This is a FragmentContainerView, so it hosts a fragment rather than being a button widget.
   */
  @NonNull
  public final FragmentContainerView accountButton;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ImageButton clearSearchIcon;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout header;

  /**
   * This field holds the included separator layout's own binding, and its views are reached
   * through that binding.
   */
  @NonNull
  public final ViewSeparatorSmallBinding headerSearchSeparator;

  @NonNull
  public final MaterialButton importButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageButton searchIcon;

  /**
   * The skeleton is typed only as a View, so callers can rely on View methods alone.
   */
  @NonNull
  public final View skeleton;

  /**
   * The RecyclerView sits inside this SwipeRefreshLayout within the layout hierarchy.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  /**
   * The search-bar model is kept apart from mVm. Both fields are protected so that the subclass
   * setters can write them.
   */
  @Bindable
  protected OrderHistorySearchBarViewModel mSearchBarVM;

  @Bindable
  protected OrderHistoryViewModel mVm;

  /**
   * There are 13 view arguments, and their order must match the casts in the implementing
   * subclass.
   */
  public FragmentOrderHistoryAltBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView accountButton,
      ConstraintLayout buttonContainer, ImageButton clearSearchIcon, CoordinatorLayout container,
      ConstraintLayout header, ViewSeparatorSmallBinding headerSearchSeparator,
      MaterialButton importButton, RecyclerView recyclerView, EditText searchEditText,
      ImageButton searchIcon, View skeleton, SwipeRefreshLayout swipeRefresh, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.buttonContainer = buttonContainer;
    this.clearSearchIcon = clearSearchIcon;
    this.container = container;
    this.header = header;
    this.headerSearchSeparator = headerSearchSeparator;
    this.importButton = importButton;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.skeleton = skeleton;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @NonNull
  public static FragmentOrderHistoryAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed because the implementing subclass may read binding adapters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderHistoryAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static FragmentOrderHistoryAltBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so a view bound this way can reach the same
    // adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHistoryAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderHistoryAltBinding>inflateInternal(inflater, R.layout.fragment_order_history_alt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOrderHistoryAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned hierarchy is not attached to any parent.
    return ViewDataBinding.<FragmentOrderHistoryAltBinding>inflateInternal(inflater, R.layout.fragment_order_history_alt, null, false, component);
  }

  @Deprecated
  @Nullable
  public static FragmentOrderHistoryAltBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The object returned by ViewDataBinding.bind is cast to this binding type.
    return (FragmentOrderHistoryAltBinding)ViewDataBinding.bind(component, view, R.layout.fragment_order_history_alt);
  }

  @Nullable
  public OrderHistorySearchBarViewModel getSearchBarVM() {
    return mSearchBarVM;
  }

  /**
   * An implementation must store the model in mSearchBarVM and request a rebind.
   */
  public abstract void setSearchBarVM(@Nullable OrderHistorySearchBarViewModel searchBarVM);

  @Nullable
  public OrderHistoryViewModel getVm() {
    // Returns the last value passed to setVm, which is null until that setter is called.
    return mVm;
  }

  /**
   * An implementation must store the model in mVm and request a rebind, independently of the
   * search-bar model.
   */
  public abstract void setVm(@Nullable OrderHistoryViewModel vm);
}

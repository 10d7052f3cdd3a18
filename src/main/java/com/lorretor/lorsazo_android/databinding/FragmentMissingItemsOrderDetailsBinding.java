/*
 * Declares the typed holder for the missing-items order details layout. Its fields expose the
 * toolbar, app bar, order item list, progress bar, quantity text, disclaimer and bottom button
 * area, and the protected vm field holds the bound view model. Every static factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_missing_items_order_details and casts the result to this type. Storing the
 * model and refreshing the views are left to a concrete subclass through setVm.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel;
import ca.lorsazo.customer.views.ProgressButtonLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentMissingItemsOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bottomButton;

  @NonNull
  public final ProgressButtonLayout bottomSheet;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final ConstraintLayout orderDetails;

  @NonNull
  public final RecyclerView orderItems;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView requestItemsQuantity;

  /**
   * An instance field named root; the static inflate methods below cannot see it, and their
   * parameter of the same name is the parent ViewGroup instead.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Written only by the subclass's setVm and returned unchanged by getVm; it is null until a model
   * is set.
   */
  @Bindable
  protected MissingItemsOrderDetailsViewModel mVm;

  /**
   * Only stores the views the subclass has already resolved; _localFieldCount goes to
   * ViewDataBinding for its tracking of observable fields.
   */
  public FragmentMissingItemsOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton bottomButton, ProgressButtonLayout bottomSheet,
      TextView disclaimer, ConstraintLayout orderDetails, RecyclerView orderItems,
      ProgressBar progress, AppCompatTextView requestItemsQuantity, CoordinatorLayout root,
      Toolbar toolbar, AppBarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButton = bottomButton;
    this.bottomSheet = bottomSheet;
    this.disclaimer = disclaimer;
    this.orderDetails = orderDetails;
    this.orderItems = orderItems;
    this.progress = progress;
    this.requestItemsQuantity = requestItemsQuantity;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setVm(@Nullable MissingItemsOrderDetailsViewModel vm);

  @Nullable
  public MissingItemsOrderDetailsViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and without attaching, using DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentMissingItemsOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingItemsOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMissingItemsOrderDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_missing_items_order_details, null, false, bindingComponent);
  }

  /**
   * attachToRoot may be true only when root is non-null; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentMissingItemsOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingItemsOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMissingItemsOrderDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_missing_items_order_details, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentMissingItemsOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingItemsOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMissingItemsOrderDetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_missing_items_order_details);
  }
}

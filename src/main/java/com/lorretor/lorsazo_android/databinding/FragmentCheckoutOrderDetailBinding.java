/*
 * Declares the abstract binding type for R.layout.fragment_checkout_order_detail. It holds final
 * references to the header, its two ImageViews and title, two guidelines and a RecyclerView, plus
 * a bindable CheckoutOrderDetailViewModel. The static factories all end in inflateInternal or bind
 * with this layout id, and the variants without a component use DataBindingUtil's default
 * component. A subclass implements setVm and supplies the views, and callers go through this type.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderDetailViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentCheckoutOrderDetailBinding extends ViewDataBinding {
  /**
   * Guidelines are layout anchors, kept here so code can read or move their positions.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageViewChevron;

  @NonNull
  public final ImageView imageViewReceipt;

  /**
   * It is exposed so its adapter and layout manager can be set from code that owns this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewHeaderTitle;

  /**
   * The header container that holds the receipt icon, the title and the chevron.
   */
  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * Written by the subclass's setVm and returned by getVm.
   */
  @Bindable
  protected CheckoutOrderDetailViewModel mVm;

  /**
   * Stores the views in the given order. A subclass must pass them in this same order to fill the
   * right fields.
   */
  public FragmentCheckoutOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineLeft, Guideline guidelineRight,
      ImageView imageViewChevron, ImageView imageViewReceipt, RecyclerView recyclerView,
      TextView textViewHeaderTitle, ConstraintLayout viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageViewChevron = imageViewChevron;
    this.imageViewReceipt = imageViewReceipt;
    this.recyclerView = recyclerView;
    this.textViewHeaderTitle = textViewHeaderTitle;
    this.viewHeader = viewHeader;
  }

  /**
   * Inflates with a null parent, attachToRoot false and the default binding component.
   */
  @NonNull
  public static FragmentCheckoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.fragment_checkout_order_detail, and with attachToRoot true adds the result
    // to root.
    return ViewDataBinding.<FragmentCheckoutOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_checkout_order_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated root is not attached anywhere.
    return ViewDataBinding.<FragmentCheckoutOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_checkout_order_detail, null, false, component);
  }

  /**
   * Binds an existing view with the default binding component. The view is expected to come from
   * R.layout.fragment_checkout_order_detail.
   */
  public static FragmentCheckoutOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of R.layout.fragment_checkout_order_detail.
    return (FragmentCheckoutOrderDetailBinding)bind(component, view, R.layout.fragment_checkout_order_detail);
  }

  @Nullable
  public CheckoutOrderDetailViewModel getVm() {
    // Returns null until a non-null view model has been set.
    return mVm;
  }

  /**
   * The subclass implements this, so how a new view model reaches the views is decided there.
   */
  public abstract void setVm(@Nullable CheckoutOrderDetailViewModel vm);
}

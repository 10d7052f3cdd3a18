/*
 * Exposes the views of the checkout voucher layout as typed fields and keeps the
 * CheckoutVoucherViewModel that drives them. The inflate and bind overloads that take no component
 * pass DataBindingUtil's default component to the overloads that take one. Those overloads inflate
 * or bind R.layout.fragment_checkout_voucher. The concrete subclass fills the fields and
 * implements setVm.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.checkout.ui.voucher.CheckoutVoucherViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentCheckoutVoucherBinding extends ViewDataBinding {
  /**
   * Tappable area whose click handler comes from the model in the subclass.
   */
  @NonNull
  public final ConstraintLayout addVoucherView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayout vouchersLayout;

  /**
   * The subclass sets vsaAdd's visibility and vsaVoucher's tint from the model.
   */
  @NonNull
  public final ImageView vsaAdd;

  @NonNull
  public final ImageView vsaVoucher;

  /**
   * Returned by getVm; stays null until setVm is called.
   */
  @Bindable
  protected CheckoutVoucherViewModel mVm;

  public FragmentCheckoutVoucherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addVoucherView, Guideline guidelineLeft,
      Guideline guidelineRight, LinearLayout vouchersLayout, ImageView vsaAdd, ImageView vsaVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVoucherView = addVoucherView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.vouchersLayout = vouchersLayout;
    this.vsaAdd = vsaAdd;
    this.vsaVoucher = vsaVoucher;
  }

  /**
   * Implementations store the model and request a rebind so the views pick up its values.
   */
  public abstract void setVm(@Nullable CheckoutVoucherViewModel vm);

  @Nullable
  public CheckoutVoucherViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCheckoutVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout is not attached to any container.
   */
  @NonNull
  public static FragmentCheckoutVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckoutVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckoutVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutVoucherBinding>inflateInternal(inflater, R.layout.fragment_checkout_voucher, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutVoucherBinding>inflateInternal(inflater, R.layout.fragment_checkout_voucher, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout; the layout id decides the binding class, so
   * the cast holds.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckoutVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckoutVoucherBinding)bind(component, view, R.layout.fragment_checkout_voucher);
  }
}

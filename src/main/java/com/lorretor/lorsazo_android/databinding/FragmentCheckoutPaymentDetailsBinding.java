/*
 * Declares the typed binding for the checkout payment details layout. It has a final field for
 * each included price row, the total row and the two container layouts, plus a bindable view model
 * slot. Every static inflate and bind overload ends in the data binding library, passing the
 * fragment_checkout_payment_details layout id. A subclass supplies setVm. The constructor only
 * stores the views it receives, after the base class is set up.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentDetailsViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentCheckoutPaymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ItemCheckoutPaymentDetailsBinding checkoutPaymentDetailsFragmentSkipPayRow;

  @NonNull
  public final ItemCheckoutPaymentDetailsBinding courierTip;

  @NonNull
  public final ItemCheckoutPaymentDetailsBinding deliveryFee;

  @NonNull
  public final ItemCheckoutPaymentDetailsBinding discount;

  @NonNull
  public final ItemCheckoutPaymentDetailsBinding referralDiscount;

  @NonNull
  public final LinearLayout savingsContainer;

  @NonNull
  public final ItemCheckoutPaymentDetailsBinding skipCredits;

  @NonNull
  public final ItemCheckoutPaymentDetailsBinding skipRewards;

  @NonNull
  public final ItemCheckoutPaymentDetailsBinding subtotal;

  @NonNull
  public final LinearLayout taxContainer;

  @NonNull
  public final ItemCheckoutPaymentDetailsBinding taxesAndFees;

  @NonNull
  public final ItemCheckoutPaymentDetailsTotalBinding total;

  /**
   * Held here so getVm can read it; the subclass's setVm writes it.
   */
  @Bindable
  protected CheckoutPaymentDetailsViewModel mVm;

  /**
   * Row bindings and containers arrive already resolved from the inflated hierarchy.
   * _localFieldCount tells ViewDataBinding how many observed fields to reserve.
   */
  public FragmentCheckoutPaymentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemCheckoutPaymentDetailsBinding checkoutPaymentDetailsFragmentSkipPayRow,
      ItemCheckoutPaymentDetailsBinding courierTip, ItemCheckoutPaymentDetailsBinding deliveryFee,
      ItemCheckoutPaymentDetailsBinding discount, ItemCheckoutPaymentDetailsBinding referralDiscount,
      LinearLayout savingsContainer, ItemCheckoutPaymentDetailsBinding skipCredits,
      ItemCheckoutPaymentDetailsBinding skipRewards, ItemCheckoutPaymentDetailsBinding subtotal,
      LinearLayout taxContainer, ItemCheckoutPaymentDetailsBinding taxesAndFees,
      ItemCheckoutPaymentDetailsTotalBinding total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutPaymentDetailsFragmentSkipPayRow = checkoutPaymentDetailsFragmentSkipPayRow;
    this.courierTip = courierTip;
    this.deliveryFee = deliveryFee;
    this.discount = discount;
    this.referralDiscount = referralDiscount;
    this.savingsContainer = savingsContainer;
    this.skipCredits = skipCredits;
    this.skipRewards = skipRewards;
    this.subtotal = subtotal;
    this.taxContainer = taxContainer;
    this.taxesAndFees = taxesAndFees;
    this.total = total;
  }

  /**
   * Abstract, so the concrete subclass decides what storing the view model does beyond keeping the
   * reference.
   */
  public abstract void setVm(@Nullable CheckoutPaymentDetailsViewModel vm);

  @Nullable
  public CheckoutPaymentDetailsViewModel getVm() {
    // Null until setVm has been called with a view model.
    return mVm;
  }

  @NonNull
  public static FragmentCheckoutPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentCheckoutPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent. The root is therefore created
    // detached, with attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCheckoutPaymentDetailsBinding bind(@NonNull View view) {
    // Binds to an already inflated view of this layout rather than inflating a new one.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id under the given parent and returns the binding for
    // it, typed as this class.
    return ViewDataBinding.<FragmentCheckoutPaymentDetailsBinding>inflateInternal(inflater, R.layout.fragment_checkout_payment_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<FragmentCheckoutPaymentDetailsBinding>inflateInternal(inflater, R.layout.fragment_checkout_payment_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutPaymentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up or creates the binding for the view using this layout id. Its result
    // is cast to this type.
    return (FragmentCheckoutPaymentDetailsBinding)bind(component, view, R.layout.fragment_checkout_payment_details);
  }
}

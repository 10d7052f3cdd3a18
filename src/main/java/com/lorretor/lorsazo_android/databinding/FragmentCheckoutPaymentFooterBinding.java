/*
 * Gives typed access to the views of the checkout payment footer layout and holds four bindable
 * values: button state, view model, footer stub and selector stub. Callers obtain an instance
 * through inflate or bind, which hand the layout resource and a binding component to
 * ViewDataBinding. The concrete subclass supplies the setters. Each setter stores its value and
 * schedules a rebind that copies it into the views. Each getter returns the last value set, or
 * null if none has been set.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFooterViewModel;
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentButtonStub;
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentFooterStub;
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentSelectorStub;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;
import ca.lorsazo.customer.uikit.pie.listitems.MultilineTextViewItem;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

/**
 * The setters are abstract so the concrete subclass can record which value changed and refresh
 * only the views that depend on it. The view fields are final and are resolved once, when the
 * binding is built.
 */
public abstract class FragmentCheckoutPaymentFooterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialProgressLayout buttonContainer;

  @NonNull
  public final FrameLayout containerSkipCredits;

  @NonNull
  public final ImageView imageViewPaymentSelectorChevron;

  @NonNull
  public final ImageView imageViewPaymentSelectorIcon;

  @NonNull
  public final MultilineTextViewItem paymentCheckoutFooterSkipCreditMultiline;

  @NonNull
  public final TextView textViewPaymentSelectorHint;

  @NonNull
  public final TextView textViewPaymentSelectorTitle;

  @NonNull
  public final ConstraintLayout viewPaymentSelector;

  /**
   * These four protected fields are written by the subclass setters and read at the start of each
   * binding pass. Any of them may be null, and the binding pass then falls back to zero, false or
   * null for the values it derives from that field.
   */
  @Bindable
  protected PaymentButtonStub mButtonState;

  @Bindable
  protected CheckoutPaymentFooterViewModel mVm;

  @Bindable
  protected PaymentFooterStub mPaymentFooterStub;

  @Bindable
  protected PaymentSelectorStub mPaymentSelectorStub;

  /**
   * Receives views already looked up from the inflated tree. _localFieldCount is the number of
   * observable fields the binding watches, and the concrete subclass passes 0.
   */
  public FragmentCheckoutPaymentFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, MaterialProgressLayout buttonContainer,
      FrameLayout containerSkipCredits, ImageView imageViewPaymentSelectorChevron,
      ImageView imageViewPaymentSelectorIcon,
      MultilineTextViewItem paymentCheckoutFooterSkipCreditMultiline,
      TextView textViewPaymentSelectorHint, TextView textViewPaymentSelectorTitle,
      ConstraintLayout viewPaymentSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.containerSkipCredits = containerSkipCredits;
    this.imageViewPaymentSelectorChevron = imageViewPaymentSelectorChevron;
    this.imageViewPaymentSelectorIcon = imageViewPaymentSelectorIcon;
    this.paymentCheckoutFooterSkipCreditMultiline = paymentCheckoutFooterSkipCreditMultiline;
    this.textViewPaymentSelectorHint = textViewPaymentSelectorHint;
    this.textViewPaymentSelectorTitle = textViewPaymentSelectorTitle;
    this.viewPaymentSelector = viewPaymentSelector;
  }

  /**
   * Implementations store the value, flag it as changed and request a rebind, so the views update
   * on the next binding pass, not during this call.
   */
  public abstract void setButtonState(@Nullable PaymentButtonStub buttonState);

  @Nullable
  public PaymentButtonStub getButtonState() {
    // Returns whatever was last passed to setButtonState, including null.
    return mButtonState;
  }

  public abstract void setVm(@Nullable CheckoutPaymentFooterViewModel vm);

  @Nullable
  public CheckoutPaymentFooterViewModel getVm() {
    return mVm;
  }

  public abstract void setPaymentFooterStub(@Nullable PaymentFooterStub paymentFooterStub);

  @Nullable
  public PaymentFooterStub getPaymentFooterStub() {
    return mPaymentFooterStub;
  }

  public abstract void setPaymentSelectorStub(@Nullable PaymentSelectorStub paymentSelectorStub);

  @Nullable
  public PaymentSelectorStub getPaymentSelectorStub() {
    return mPaymentSelectorStub;
  }

  /**
   * Uses the app-wide default binding component. The concrete binding requires a non-null
   * component, so that default must be set before this is called.
   */
  @NonNull
  public static FragmentCheckoutPaymentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. The resulting binding then fails when it is built.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckoutPaymentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckoutPaymentFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutPaymentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it, casting to this type.
    return ViewDataBinding.<FragmentCheckoutPaymentFooterBinding>inflateInternal(inflater, R.layout.fragment_checkout_payment_footer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutPaymentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentCheckoutPaymentFooterBinding>inflateInternal(inflater, R.layout.fragment_checkout_payment_footer, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutPaymentFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (FragmentCheckoutPaymentFooterBinding)bind(component, view, R.layout.fragment_checkout_payment_footer);
  }
}

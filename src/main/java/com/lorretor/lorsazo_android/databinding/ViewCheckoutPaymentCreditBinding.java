/*
 * Declares typed view handles for the credit-card payment layout, plus the static entry points
 * that create them. All inflate and bind overloads pass the view_checkout_payment_credit resource
 * id to ViewDataBinding, which builds the concrete subclass; the overloads without a component
 * argument forward null for it. Subclasses supply setVm, and getVm reads back the stored
 * CheckoutPaymentViewModel.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewPaymentAddCardRowBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewCheckoutPaymentCreditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardsContainer;

  @NonNull
  public final LinearLayout cardsParent;

  @NonNull
  public final ComposeView errorCreditCardSection;

  /**
   * Nullable because the constructor receives null when the add-card row view was not found during
   * mapping. When the row is present, it is wrapped by the row's own binding class.
   */
  @Nullable
  public final ViewPaymentAddCardRowBinding viewAddCreditCard;

  /**
   * The form and message handles are child bindings of included layouts, so their views are
   * reached through those bindings rather than through fields here.
   */
  @NonNull
  public final ViewFormAddCreditCardBinding viewFormAddCreditCard;

  @NonNull
  public final ViewCheckoutPaymentMessageBinding viewPaymentMessage;

  @Bindable
  protected CheckoutPaymentViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches. The
   * remaining arguments are stored unchanged in the public final fields.
   */
  public ViewCheckoutPaymentCreditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cardsContainer, LinearLayout cardsParent,
      ComposeView errorCreditCardSection, ViewPaymentAddCardRowBinding viewAddCreditCard,
      ViewFormAddCreditCardBinding viewFormAddCreditCard,
      ViewCheckoutPaymentMessageBinding viewPaymentMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsContainer = cardsContainer;
    this.cardsParent = cardsParent;
    this.errorCreditCardSection = errorCreditCardSection;
    this.viewAddCreditCard = viewAddCreditCard;
    this.viewFormAddCreditCard = viewFormAddCreditCard;
    this.viewPaymentMessage = viewPaymentMessage;
  }

  public abstract void setVm(@Nullable CheckoutPaymentViewModel vm);

  @Nullable
  public CheckoutPaymentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewCheckoutPaymentCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the deprecated overload, which performs the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutPaymentCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutPaymentCreditBinding>inflateInternal(inflater, R.layout.view_checkout_payment_credit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckoutPaymentCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutPaymentCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutPaymentCreditBinding>inflateInternal(inflater, R.layout.view_checkout_payment_credit, null, false, component);
  }

  /**
   * Binds a view that was already inflated; the cast in the overload below assumes it came from
   * view_checkout_payment_credit.
   */
  public static ViewCheckoutPaymentCreditBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewCheckoutPaymentCreditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCheckoutPaymentCreditBinding)bind(component, view, R.layout.view_checkout_payment_credit);
  }
}

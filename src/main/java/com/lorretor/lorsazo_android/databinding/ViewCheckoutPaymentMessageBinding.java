/*
 * Declares the binding for the payment message layout, whose only exposed view is the
 * messageContainer LinearLayout. The inflate and bind overloads pass the
 * view_checkout_payment_message resource id to ViewDataBinding, which creates the concrete
 * subclass; the overloads without a component forward null. The cash and credit payment bindings
 * each hold an instance of it as an included child.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewCheckoutPaymentMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout messageContainer;

  /**
   * _localFieldCount goes straight to the base class. The concrete subclass passes zero because it
   * watches no observables.
   */
  public ViewCheckoutPaymentMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout messageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageContainer = messageContainer;
  }

  @NonNull
  public static ViewCheckoutPaymentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component to the deprecated overload that does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutPaymentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutPaymentMessageBinding>inflateInternal(inflater, R.layout.view_checkout_payment_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckoutPaymentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutPaymentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutPaymentMessageBinding>inflateInternal(inflater, R.layout.view_checkout_payment_message, null, false, component);
  }

  public static ViewCheckoutPaymentMessageBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewCheckoutPaymentMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from view_checkout_payment_message.
    return (ViewCheckoutPaymentMessageBinding)bind(component, view, R.layout.view_checkout_payment_message);
  }
}

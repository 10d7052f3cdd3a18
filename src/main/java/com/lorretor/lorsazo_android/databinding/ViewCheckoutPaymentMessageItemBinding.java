/*
 * Declares the binding for one payment message row, exposing a title TextView and a description
 * TextView. The static inflate and bind overloads all resolve to ViewDataBinding with the
 * view_checkout_payment_message_item resource id, and the overloads without a component pass null
 * for it. It declares no bindable variables or setters, only the two view handles.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewCheckoutPaymentMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters arrive with description before title and are stored as given.
   */
  public ViewCheckoutPaymentMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @NonNull
  public static ViewCheckoutPaymentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the deprecated overload, which performs the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutPaymentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutPaymentMessageItemBinding>inflateInternal(inflater, R.layout.view_checkout_payment_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckoutPaymentMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutPaymentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutPaymentMessageItemBinding>inflateInternal(inflater, R.layout.view_checkout_payment_message_item, null, false, component);
  }

  public static ViewCheckoutPaymentMessageItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewCheckoutPaymentMessageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from view_checkout_payment_message_item.
    return (ViewCheckoutPaymentMessageItemBinding)bind(component, view, R.layout.view_checkout_payment_message_item);
  }
}

/*
 * Abstract binding for R.layout.view_payment_add_card_row that gives typed access to a title
 * TextView and two ImageViews, addForm and cancelForm. It has no bindable variables. The three
 * public factory methods pass a null component to the deprecated overloads. Those overloads
 * inflate or bind the layout by its id through ViewDataBinding and return the concrete binding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewPaymentAddCardRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addForm;

  @NonNull
  public final ImageView cancelForm;

  @NonNull
  public final TextView titleView;

  public ViewPaymentAddCardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addForm, ImageView cancelForm, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addForm = addForm;
    this.cancelForm = cancelForm;
    this.titleView = titleView;
  }

  @NonNull
  public static ViewPaymentAddCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewPaymentAddCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewPaymentAddCardRowBinding bind(@NonNull View view) {
    // Binds an existing view tree of this layout instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ViewPaymentAddCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPaymentAddCardRowBinding>inflateInternal(inflater, R.layout.view_payment_add_card_row, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPaymentAddCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root itself.
    return ViewDataBinding.<ViewPaymentAddCardRowBinding>inflateInternal(inflater, R.layout.view_payment_add_card_row, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewPaymentAddCardRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of this layout.
    return (ViewPaymentAddCardRowBinding)bind(component, view, R.layout.view_payment_add_card_row);
  }
}

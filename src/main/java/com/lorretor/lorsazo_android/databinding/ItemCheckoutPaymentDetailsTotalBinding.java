/*
 * Holds the views of the checkout total row: two guidelines, the root constraint layout, a label
 * and two value text views, with no bindable variables. Static helpers inflate
 * item_checkout_payment_details_total or bind an existing view and return the binding. The short
 * overloads pass a null component, since the concrete subclass neither checks for one nor uses
 * one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ItemCheckoutPaymentDetailsTotalBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  /**
   * The concrete subclass fills these arguments from its binding slots in a fixed order; swapping
   * two TextView arguments would still compile but would bind the wrong views.
   */
  public ItemCheckoutPaymentDetailsTotalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineLeft, Guideline guidelineRight,
      ConstraintLayout parentView, TextView textLabel, TextView textValue1, TextView textValue2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.parentView = parentView;
    this.textLabel = textLabel;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
  }

  /**
   * When root is given it supplies layout parameters for the row's root view, and attachToRoot
   * decides whether the row is also added to it.
   */
  @NonNull
  public static ItemCheckoutPaymentDetailsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemCheckoutPaymentDetailsTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved, and the caller must add the
    // view to a container.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemCheckoutPaymentDetailsTotalBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout without inflating it again.
    return bind(view, null);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCheckoutPaymentDetailsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckoutPaymentDetailsTotalBinding>inflateInternal(inflater, R.layout.item_checkout_payment_details_total, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCheckoutPaymentDetailsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckoutPaymentDetailsTotalBinding>inflateInternal(inflater, R.layout.item_checkout_payment_details_total, null, false, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCheckoutPaymentDetailsTotalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding library which binding class to build for the view, and the
    // cast expects that class to be this type.
    return (ItemCheckoutPaymentDetailsTotalBinding)bind(component, view, R.layout.item_checkout_payment_details_total);
  }
}

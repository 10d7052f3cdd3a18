/*
 * Holds typed references to the nine views of the checkout payment-details row and provides static
 * factories that build that holder. A caller either inflates the layout or binds a view that is
 * already inflated. The short overloads pass a null component to the deprecated ones, which give
 * this layout's id to the ViewDataBinding base and cast the result to this type. The Impl subclass
 * finds the views and passes them to the constructor, so every field is set once and never
 * reassigned.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ItemCheckoutPaymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView iconFee;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ProgressBar serviceFeeProgressLoader;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount is the number
   * of observed fields, which the Impl passes as 0; the rest fill the final view fields in
   * declaration order.
   */
  public ItemCheckoutPaymentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineLeft, Guideline guidelineRight, ImageView iconFee,
      ImageView iconInfo, ConstraintLayout parentView, ProgressBar serviceFeeProgressLoader,
      TextView textLabel, TextView textValue1, TextView textValue2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.iconFee = iconFee;
    this.iconInfo = iconInfo;
    this.parentView = parentView;
    this.serviceFeeProgressLoader = serviceFeeProgressLoader;
    this.textLabel = textLabel;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
  }

  public static ItemCheckoutPaymentDetailsBinding bind(@NonNull View view) {
    // Uses no binding component; the one-argument inflate below does the same.
    return bind(view, null);
  }

  public static ItemCheckoutPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemCheckoutPaymentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the given layout id, so the cast holds only when the
    // view is the root of item_checkout_payment_details.
    return (ItemCheckoutPaymentDetailsBinding)bind(component, view, R.layout.item_checkout_payment_details);
  }

  @Deprecated
  public static ItemCheckoutPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater rules, root is the parent only when attachToRoot is true; otherwise it
    // only supplies layout parameters, and a null root gives none.
    return (ItemCheckoutPaymentDetailsBinding)inflateInternal(inflater, R.layout.item_checkout_payment_details, root, attachToRoot, component);
  }

  public static ItemCheckoutPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemCheckoutPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the caller must add the returned root view to a
    // hierarchy itself.
    return (ItemCheckoutPaymentDetailsBinding)inflateInternal(inflater, R.layout.item_checkout_payment_details, null, false, component);
  }
}

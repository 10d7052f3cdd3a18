/*
 * Declares the binding type for the courier and customer info layout, exposing its seven text
 * views as final fields assigned once in the constructor. The static inflate overloads inflate
 * that layout by its resource id and return the binding. The bind overloads wrap a view that
 * already holds it. The shorter overloads funnel into the component-taking forms, each passing a
 * null component.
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

public abstract class ViewOtCourierCustomerInforBinding extends ViewDataBinding {
  @NonNull
  public final TextView vocciCourierDeliveries;

  @NonNull
  public final TextView vocciCourierInstructions;

  @NonNull
  public final TextView vocciCourierName;

  @NonNull
  public final TextView vocciCustomerAddress;

  @NonNull
  public final TextView vocciOrderCancelled;

  @NonNull
  public final TextView vocciOrderCancelledDescription;

  @NonNull
  public final TextView vocciOrderPlacedTime;

  /**
   * Subclasses must pass the resolved views in exactly this parameter order, because all seven are
   * TextViews and swapped arguments would still compile; the local field count goes straight to
   * the base class.
   */
  public ViewOtCourierCustomerInforBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView vocciCourierDeliveries, TextView vocciCourierInstructions,
      TextView vocciCourierName, TextView vocciCustomerAddress, TextView vocciOrderCancelled,
      TextView vocciOrderCancelledDescription, TextView vocciOrderPlacedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vocciCourierDeliveries = vocciCourierDeliveries;
    this.vocciCourierInstructions = vocciCourierInstructions;
    this.vocciCourierName = vocciCourierName;
    this.vocciCustomerAddress = vocciCustomerAddress;
    this.vocciOrderCancelled = vocciOrderCancelled;
    this.vocciOrderCancelledDescription = vocciOrderCancelledDescription;
    this.vocciOrderPlacedTime = vocciOrderPlacedTime;
  }

  @NonNull
  public static ViewOtCourierCustomerInforBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the inflater-and-component overload, so the layout is inflated with no parent,
    // not attached, and with no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewOtCourierCustomerInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component and defers to the four-argument form, which keeps the given parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewOtCourierCustomerInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; with attachToRoot true, the
    // inflated view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_ot_courier_customer_infor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewOtCourierCustomerInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOtCourierCustomerInforBinding>inflateInternal(inflater, R.layout.view_ot_courier_customer_infor, null, false, component);
  }

  /**
   * Passes a null component to the two-argument bind.
   */
  public static ViewOtCourierCustomerInforBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewOtCourierCustomerInforBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it to this type.
    return (ViewOtCourierCustomerInforBinding)bind(component, view, R.layout.view_ot_courier_customer_infor);
  }
}

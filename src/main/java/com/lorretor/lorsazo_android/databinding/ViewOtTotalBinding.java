/*
 * Declares the binding type for the order total layout, exposing the courier tip text, its
 * container, the total label and the total price as final fields. The constructor stores the views
 * it is given, in that order. The static inflate and bind overloads create the binding for the
 * layout by its resource id or look it up on a view. The shorter overloads each add a null
 * component and delegate to the longer, deprecated forms.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewOtTotalBinding extends ViewDataBinding {
  @NonNull
  public final TextView votCourierTip;

  @NonNull
  public final LinearLayout votCourierTipContainer;

  @NonNull
  public final TextView votTotal;

  @NonNull
  public final TextView votTotalPrice;

  /**
   * Argument order is tip, tip container, total, total price. Subclasses must follow it, because
   * swapping two of the TextViews would still compile.
   */
  public ViewOtTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView votCourierTip, LinearLayout votCourierTipContainer, TextView votTotal,
      TextView votTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.votCourierTip = votCourierTip;
    this.votCourierTipContainer = votCourierTipContainer;
    this.votTotal = votTotal;
    this.votTotalPrice = votTotalPrice;
  }

  @NonNull
  public static ViewOtTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the inflater-and-component overload: no parent, not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewOtTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewOtTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_ot_total, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewOtTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOtTotalBinding>inflateInternal(inflater, R.layout.view_ot_total, null, false, component);
  }

  public static ViewOtTotalBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewOtTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves this layout's binding on the view and casts it to this type.
    return (ViewOtTotalBinding)bind(component, view, R.layout.view_ot_total);
  }
}

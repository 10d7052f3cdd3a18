/*
 * Holds the root ConstraintLayout and the label and value text views of the order-details savings
 * row. It provides static factories that inflate item_order_details_savings_view or bind an
 * existing view of that layout. The non-deprecated overloads pass a null component to the
 * deprecated ones. Those ones give the layout id to the ViewDataBinding base and cast the result.
 * The Impl subclass passes the three views to the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ItemOrderDetailsSavingsViewBinding extends ViewDataBinding {
  /**
   * Unlike in the free-item layout, the root is exposed here as parentView, so callers can change
   * the whole row, for example its visibility.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue;

  /**
   * The three views are stored in parameter order, and _localFieldCount is 0 from the Impl.
   */
  public ItemOrderDetailsSavingsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout parentView, TextView textLabel, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentView = parentView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  public static ItemOrderDetailsSavingsViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  public static ItemOrderDetailsSavingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemOrderDetailsSavingsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view being the root of item_order_details_savings_view, because the
    // base resolves the binding by that id.
    return (ItemOrderDetailsSavingsViewBinding)bind(component, view, R.layout.item_order_details_savings_view);
  }

  @Deprecated
  public static ItemOrderDetailsSavingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only when attachToRoot is true; otherwise, if root is not null, it
    // only supplies layout parameters.
    return (ItemOrderDetailsSavingsViewBinding)inflateInternal(inflater, R.layout.item_order_details_savings_view, root, attachToRoot, component);
  }

  public static ItemOrderDetailsSavingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemOrderDetailsSavingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached row with no parent layout parameters.
    return (ItemOrderDetailsSavingsViewBinding)inflateInternal(inflater, R.layout.item_order_details_savings_view, null, false, component);
  }
}

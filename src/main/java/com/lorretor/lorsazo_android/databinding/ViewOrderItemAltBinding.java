/*
 * Declares the typed handle for the alternative order-history row. The row has date, order number,
 * price-or-status and restaurant name TextViews plus a MaterialButton track button, and it holds
 * the DisplayOrderItem it shows. Compared with the active row, it has no icon, divider or click
 * area. The short inflate and bind overloads add DataBindingUtil's default component and call the
 * @Deprecated overloads, which use R.layout.view_order_item_alt. setItem is abstract and is
 * implemented by the concrete subclass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class ViewOrderItemAltBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView priceOrStatus;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final MaterialButton trackButton;

  /**
   * Written by the subclass's setItem and returned by getItem; it stays null until an item is set.
   */
  @Bindable
  protected DisplayOrderHistoryItem.DisplayOrderItem mItem;

  /**
   * Positional parameters must arrive in this order; each view is stored as given and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ViewOrderItemAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView orderNumber, TextView priceOrStatus, TextView restaurantName,
      MaterialButton trackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.orderNumber = orderNumber;
    this.priceOrStatus = priceOrStatus;
    this.restaurantName = restaurantName;
    this.trackButton = trackButton;
  }

  public abstract void setItem(@Nullable DisplayOrderHistoryItem.DisplayOrderItem item);

  @Nullable
  public DisplayOrderHistoryItem.DisplayOrderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewOrderItemAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, and root and attachToRoot are passed through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderItemAltBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderItemAltBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderItemAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderItemAltBinding>inflateInternal(inflater, R.layout.view_order_item_alt, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderItemAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderItemAltBinding>inflateInternal(inflater, R.layout.view_order_item_alt, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderItemAltBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from view_order_item_alt.
    return (ViewOrderItemAltBinding)bind(component, view, R.layout.view_order_item_alt);
  }
}

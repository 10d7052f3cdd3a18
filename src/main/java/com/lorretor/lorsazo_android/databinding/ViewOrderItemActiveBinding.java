/*
 * Declares the typed handle for an active-order row in the order history. The row exposes seven
 * views: date, order number and restaurant name TextViews, a divider, a restaurant click area, a
 * SimpleDraweeView restaurant icon and a MaterialButton track button. It also holds the
 * DisplayOrderItem shown in the row. The short inflate and bind overloads add DataBindingUtil's
 * default component and call the @Deprecated overloads, which use R.layout.view_order_item_active.
 * setItem is abstract, so the concrete subclass decides how each item field reaches the views.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class ViewOrderItemActiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final View restaurantClickArea;

  @NonNull
  public final SimpleDraweeView restaurantIcon;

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
   * Parameters are positional, so the subclass must pass each view in this exact order or the
   * fields will hold the wrong views. Each view is stored as given.
   */
  public ViewOrderItemActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, View divider, TextView orderNumber, View restaurantClickArea,
      SimpleDraweeView restaurantIcon, TextView restaurantName, MaterialButton trackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.divider = divider;
    this.orderNumber = orderNumber;
    this.restaurantClickArea = restaurantClickArea;
    this.restaurantIcon = restaurantIcon;
    this.restaurantName = restaurantName;
    this.trackButton = trackButton;
  }

  public abstract void setItem(@Nullable DisplayOrderHistoryItem.DisplayOrderItem item);

  @Nullable
  public DisplayOrderHistoryItem.DisplayOrderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewOrderItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderItemActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderItemActiveBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderItemActiveBinding>inflateInternal(inflater, R.layout.view_order_item_active, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderItemActiveBinding>inflateInternal(inflater, R.layout.view_order_item_active, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderItemActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from view_order_item_active.
    return (ViewOrderItemActiveBinding)bind(component, view, R.layout.view_order_item_active);
  }
}

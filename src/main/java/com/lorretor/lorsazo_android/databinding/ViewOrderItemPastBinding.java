/*
 * Declares the typed handle for a past-order row in the order history, along with the
 * DisplayOrderItem the row shows. The row's views are public final fields. They include several
 * TextViews, such as cancelled text, date, order number, order total and total price. There are
 * four divider views, positive and negative rating ImageButtons, reorder and view-receipt
 * MaterialButtons, and a MaterialProgressLayout from the app's uikit. A restaurant click area, a
 * SimpleDraweeView restaurant icon and an overflow-menu ImageView complete the row. The short
 * inflate and bind overloads add DataBindingUtil's default component and call the @Deprecated
 * overloads, which use R.layout.view_order_item_past. setItem is abstract, so the concrete
 * subclass decides which fields of the item reach which views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class ViewOrderItemPastBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelledText;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView orderNumber;

  /**
   * The two rating controls are ImageButtons rather than MaterialButtons, so any code that styles
   * them must use the ImageButton API.
   */
  @NonNull
  public final ImageButton orderRatingNegative;

  @NonNull
  public final ImageButton orderRatingPositive;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView orderTotalPrice;

  @NonNull
  public final MaterialButton reorderButton;

  /**
   * Typed as the app's own MaterialProgressLayout, so callers can use its methods without a cast.
   */
  @NonNull
  public final MaterialProgressLayout reorderProgress;

  @NonNull
  public final View restaurantClickArea;

  @NonNull
  public final SimpleDraweeView restaurantIcon;

  @NonNull
  public final TextView restaurantName;

  /**
   * A plain ImageView rather than a button, so any click handling has to be attached to it
   * directly.
   */
  @NonNull
  public final ImageView restaurantOverflowMenu;

  @NonNull
  public final MaterialButton viewReceiptButton;

  /**
   * Written by the subclass's setItem and returned by getItem; it stays null until an item is set.
   */
  @Bindable
  protected DisplayOrderHistoryItem.DisplayOrderItem mItem;

  /**
   * The eighteen views are positional and must arrive in exactly this order. Several neighbours
   * share a type, such as the four divider Views and the two ImageButtons, so swapping them would
   * still compile but put the wrong view in a field.
   */
  public ViewOrderItemPastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelledText, TextView date, View divider, View divider2, View dividerBottom,
      View dividerTop, TextView orderNumber, ImageButton orderRatingNegative,
      ImageButton orderRatingPositive, TextView orderTotal, TextView orderTotalPrice,
      MaterialButton reorderButton, MaterialProgressLayout reorderProgress, View restaurantClickArea,
      SimpleDraweeView restaurantIcon, TextView restaurantName, ImageView restaurantOverflowMenu,
      MaterialButton viewReceiptButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelledText = cancelledText;
    this.date = date;
    this.divider = divider;
    this.divider2 = divider2;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.orderNumber = orderNumber;
    this.orderRatingNegative = orderRatingNegative;
    this.orderRatingPositive = orderRatingPositive;
    this.orderTotal = orderTotal;
    this.orderTotalPrice = orderTotalPrice;
    this.reorderButton = reorderButton;
    this.reorderProgress = reorderProgress;
    this.restaurantClickArea = restaurantClickArea;
    this.restaurantIcon = restaurantIcon;
    this.restaurantName = restaurantName;
    this.restaurantOverflowMenu = restaurantOverflowMenu;
    this.viewReceiptButton = viewReceiptButton;
  }

  public abstract void setItem(@Nullable DisplayOrderHistoryItem.DisplayOrderItem item);

  @Nullable
  public DisplayOrderHistoryItem.DisplayOrderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewOrderItemPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, and root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderItemPastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderItemPastBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderItemPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderItemPastBinding>inflateInternal(inflater, R.layout.view_order_item_past, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderItemPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderItemPastBinding>inflateInternal(inflater, R.layout.view_order_item_past, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderItemPastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from view_order_item_past.
    return (ViewOrderItemPastBinding)bind(component, view, R.layout.view_order_item_past);
  }
}

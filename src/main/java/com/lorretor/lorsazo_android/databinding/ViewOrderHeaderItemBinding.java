/*
 * Declares the typed handle for the order-history header row, which holds one header TextView and
 * the DisplayOrderHeader item it shows. The short inflate and bind overloads fill in
 * DataBindingUtil's default component and pass the call to the @Deprecated overloads. Those
 * overloads call inflateInternal or bind with R.layout.view_order_header_item and cast the result
 * to this type. setItem is abstract, so the concrete subclass decides how a new item reaches the
 * view, while getItem only returns the stored value.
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

import com.lorretor.lorsazo_android.R;

public abstract class ViewOrderHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  /**
   * Written by the subclass's setItem and read back by getItem; it stays null until an item is
   * set.
   */
  @Bindable
  protected DisplayOrderHistoryItem.DisplayOrderHeader mItem;

  /**
   * Stores the header view exactly as given and forwards _localFieldCount to ViewDataBinding
   * unchanged.
   */
  public ViewOrderHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  public abstract void setItem(
      @Nullable DisplayOrderHistoryItem.DisplayOrderHeader item);

  @Nullable
  public DisplayOrderHistoryItem.DisplayOrderHeader getItem() {
    return mItem;
  }

  @NonNull
  public static ViewOrderHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, so the root and attachToRoot arguments behave as in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is not attached anywhere and the caller must add
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderHeaderItemBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderHeaderItemBinding>inflateInternal(inflater, R.layout.view_order_header_item, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderHeaderItemBinding>inflateInternal(inflater, R.layout.view_order_header_item, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewOrderHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from view_order_header_item, because the layout id
    // is what bind uses to choose the binding type.
    return (ViewOrderHeaderItemBinding)bind(component, view, R.layout.view_order_header_item);
  }
}

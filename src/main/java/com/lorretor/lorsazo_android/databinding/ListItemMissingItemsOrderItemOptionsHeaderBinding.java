/*
 * Declares the two text views of the options section header, the section number and the item name,
 * plus bind and inflate entry points for that layout. The public overloads pass a null binding
 * component to deprecated overloads, which call ViewDataBinding's bind or inflateInternal with the
 * options-header layout and cast the result. There is no bindable variable, so the caller fills
 * both texts directly through the public fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ListItemMissingItemsOrderItemOptionsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView mioosSectionItemName;

  @NonNull
  public final AppCompatTextView mioosSectionNumber;

  public ListItemMissingItemsOrderItemOptionsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView mioosSectionItemName,
      AppCompatTextView mioosSectionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mioosSectionItemName = mioosSectionItemName;
    this.mioosSectionNumber = mioosSectionNumber;
  }

  public static ListItemMissingItemsOrderItemOptionsHeaderBinding bind(@NonNull View view) {
    // Null is passed as the component because the header subclass never reads mBindingComponent.
    return bind(view, null);
  }

  public static ListItemMissingItemsOrderItemOptionsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ListItemMissingItemsOrderItemOptionsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ListItemMissingItemsOrderItemOptionsHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding choosing the concrete class from the options-header
    // layout id.
    return (ListItemMissingItemsOrderItemOptionsHeaderBinding)bind(bindingComponent, view, R.layout.list_item_missing_items_order_item_options_header);
  }

  @Deprecated
  public static ListItemMissingItemsOrderItemOptionsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ListItemMissingItemsOrderItemOptionsHeaderBinding)inflateInternal(inflater, R.layout.list_item_missing_items_order_item_options_header, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ListItemMissingItemsOrderItemOptionsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ListItemMissingItemsOrderItemOptionsHeaderBinding)inflateInternal(inflater, R.layout.list_item_missing_items_order_item_options_header, null, false, bindingComponent);
  }
}

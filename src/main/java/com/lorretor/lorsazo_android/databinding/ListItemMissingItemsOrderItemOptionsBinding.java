/*
 * Declares the typed views of one option row in the missing-items list: a divider, a check box and
 * an option name. It also provides bind and inflate entry points for that layout. The public
 * overloads forward a null binding component to deprecated overloads, which call ViewDataBinding's
 * bind or inflateInternal with the options layout and cast the result. The class holds no bindable
 * variable; any state of the check box or text is set outside this binding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ListItemMissingItemsOrderItemOptionsBinding extends ViewDataBinding {
  @NonNull
  public final View mioosDivider;

  @NonNull
  public final AppCompatCheckBox mioosOptionCheckBox;

  @NonNull
  public final AppCompatTextView mioosOptionName;

  public ListItemMissingItemsOrderItemOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View mioosDivider, AppCompatCheckBox mioosOptionCheckBox,
      AppCompatTextView mioosOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mioosDivider = mioosDivider;
    this.mioosOptionCheckBox = mioosOptionCheckBox;
    this.mioosOptionName = mioosOptionName;
  }

  public static ListItemMissingItemsOrderItemOptionsBinding bind(@NonNull View view) {
    // A null component is sufficient here because the options subclass never reads
    // mBindingComponent.
    return bind(view, null);
  }

  public static ListItemMissingItemsOrderItemOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ListItemMissingItemsOrderItemOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ListItemMissingItemsOrderItemOptionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding picking the concrete class from the options layout id.
    return (ListItemMissingItemsOrderItemOptionsBinding)bind(bindingComponent, view, R.layout.list_item_missing_items_order_item_options);
  }

  @Deprecated
  public static ListItemMissingItemsOrderItemOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ListItemMissingItemsOrderItemOptionsBinding)inflateInternal(inflater, R.layout.list_item_missing_items_order_item_options, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ListItemMissingItemsOrderItemOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ListItemMissingItemsOrderItemOptionsBinding)inflateInternal(inflater, R.layout.list_item_missing_items_order_item_options, null, false, bindingComponent);
  }
}

/*
 * Gives typed access to the single currency text view of the missing-items refund type row and
 * creates or attaches that row. The inflate overloads funnel into ViewDataBinding.inflateInternal,
 * and the bind overloads funnel into ViewDataBinding.bind, both with
 * R.layout.list_item_missing_items_refund_type. The library therefore decides the concrete binding
 * returned.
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

public abstract class ListItemMissingItemsRefundTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView misrRefundCreditsCurrency;

  public ListItemMissingItemsRefundTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView misrRefundCreditsCurrency) {
    // A local field count of zero means the row tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.misrRefundCreditsCurrency = misrRefundCreditsCurrency;
  }

  @NonNull
  public static ListItemMissingItemsRefundTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ListItemMissingItemsRefundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated detached, and the caller must add the root to a hierarchy
    // itself.
    return ViewDataBinding.<ListItemMissingItemsRefundTypeBinding>inflateInternal(inflater, R.layout.list_item_missing_items_refund_type, null, false, component);
  }

  @NonNull
  public static ListItemMissingItemsRefundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same path as the overload below, with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ListItemMissingItemsRefundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, the root is added to parent. Otherwise parent only supplies the
    // layout params.
    return ViewDataBinding.<ListItemMissingItemsRefundTypeBinding>inflateInternal(inflater, R.layout.list_item_missing_items_refund_type, parent, attachToParent, component);
  }

  public static ListItemMissingItemsRefundTypeBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListItemMissingItemsRefundTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be this layout's root, because the result is cast to this type.
    return (ListItemMissingItemsRefundTypeBinding)bind(component, view, R.layout.list_item_missing_items_refund_type);
  }
}

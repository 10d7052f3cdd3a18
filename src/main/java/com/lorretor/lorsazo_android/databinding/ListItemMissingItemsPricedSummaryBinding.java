/*
 * Gives typed access to the four text views of the priced missing-item summary row and creates or
 * attaches that row. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.list_item_missing_items_priced_summary, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id. The data binding library therefore picks the
 * concrete object that is returned, and this class only fixes its type and its view fields.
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

public abstract class ListItemMissingItemsPricedSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView misrItemSummaryName;

  @NonNull
  public final AppCompatTextView misrItemSummaryOptions;

  @NonNull
  public final AppCompatTextView misrItemSummaryPrice;

  @NonNull
  public final AppCompatTextView misrItemSummaryQuantity;

  public ListItemMissingItemsPricedSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView misrItemSummaryName,
      AppCompatTextView misrItemSummaryOptions, AppCompatTextView misrItemSummaryPrice,
      AppCompatTextView misrItemSummaryQuantity) {
    // The superclass is set up before the view fields are assigned. A local field count of zero
    // means no observable fields are tracked for this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.misrItemSummaryName = misrItemSummaryName;
    this.misrItemSummaryOptions = misrItemSummaryOptions;
    this.misrItemSummaryPrice = misrItemSummaryPrice;
    this.misrItemSummaryQuantity = misrItemSummaryQuantity;
  }

  @NonNull
  public static ListItemMissingItemsPricedSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component, so no per-call binding component is supplied.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ListItemMissingItemsPricedSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the row is inflated detached, and its root's
    // layout params from the XML are not resolved against any parent. The caller must add the
    // returned root to a hierarchy.
    return ViewDataBinding.<ListItemMissingItemsPricedSummaryBinding>inflateInternal(inflater, R.layout.list_item_missing_items_priced_summary, null, false, component);
  }

  @NonNull
  public static ListItemMissingItemsPricedSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same path as the overload below, with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ListItemMissingItemsPricedSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, LayoutInflater adds the root to parent. When it is false,
    // parent only supplies the layout params.
    return ViewDataBinding.<ListItemMissingItemsPricedSummaryBinding>inflateInternal(inflater, R.layout.list_item_missing_items_priced_summary, parent, attachToParent, component);
  }

  public static ListItemMissingItemsPricedSummaryBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListItemMissingItemsPricedSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root inflated from this layout, because the library chooses the
    // binding by the layout id and the result is cast to this type.
    return (ListItemMissingItemsPricedSummaryBinding)bind(component, view, R.layout.list_item_missing_items_priced_summary);
  }
}

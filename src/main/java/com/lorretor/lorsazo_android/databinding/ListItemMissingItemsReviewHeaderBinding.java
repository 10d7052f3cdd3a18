/*
 * Gives typed access to the restaurant name text view of the missing-items review header row and
 * creates or attaches that row. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and every bind overload ends in ViewDataBinding.bind, both with
 * R.layout.list_item_missing_items_review_header. The library then supplies the concrete binding.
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

public abstract class ListItemMissingItemsReviewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView mirrRestoName;

  public ListItemMissingItemsReviewHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView mirrRestoName) {
    // A zero local field count means no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.mirrRestoName = mirrRestoName;
  }

  @NonNull
  public static ListItemMissingItemsReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ListItemMissingItemsReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached when there is no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ListItemMissingItemsReviewHeaderBinding>inflateInternal(inflater, R.layout.list_item_missing_items_review_header, null, false, component);
  }

  @NonNull
  public static ListItemMissingItemsReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same path as the overload below, with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ListItemMissingItemsReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, the root is added to parent. Otherwise parent only provides the
    // layout params.
    return ViewDataBinding.<ListItemMissingItemsReviewHeaderBinding>inflateInternal(inflater, R.layout.list_item_missing_items_review_header, parent, attachToParent, component);
  }

  public static ListItemMissingItemsReviewHeaderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListItemMissingItemsReviewHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be this layout's root, because the library's result is cast to this type.
    return (ListItemMissingItemsReviewHeaderBinding)bind(component, view, R.layout.list_item_missing_items_review_header);
  }
}

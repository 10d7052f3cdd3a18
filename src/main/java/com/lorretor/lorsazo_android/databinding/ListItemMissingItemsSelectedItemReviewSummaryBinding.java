/*
 * Gives typed access to the delete icon and the three text views of a selected missing item's
 * review row, and holds the RequestReviewViewStub shown in it. Callers set that stub through
 * setRequested, whose concrete form records it and schedules a rebind that copies its quantity,
 * name and options into the views. The inflate and bind overloads all route through
 * ViewDataBinding with R.layout.list_item_missing_items_selected_item_review_summary, so the
 * library supplies the concrete binding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.order.ui.request.RequestReviewViewStub;

import com.lorretor.lorsazo_android.R;

public abstract class ListItemMissingItemsSelectedItemReviewSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView mirrReviewDeleteIcon;

  @NonNull
  public final AppCompatTextView mirrReviewItemOptions;

  @NonNull
  public final AppCompatTextView mirrReviewName;

  @NonNull
  public final AppCompatTextView mirrReviewQuantity;

  @Bindable
  protected RequestReviewViewStub mRequested;

  public ListItemMissingItemsSelectedItemReviewSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView mirrReviewDeleteIcon,
      AppCompatTextView mirrReviewItemOptions, AppCompatTextView mirrReviewName,
      AppCompatTextView mirrReviewQuantity) {
    // The superclass is set up first. A zero local field count means the stub's own changes are
    // not observed, so new values only appear after setRequested is called again.
    super(_bindingComponent, _root, _localFieldCount);
    this.mirrReviewDeleteIcon = mirrReviewDeleteIcon;
    this.mirrReviewItemOptions = mirrReviewItemOptions;
    this.mirrReviewName = mirrReviewName;
    this.mirrReviewQuantity = mirrReviewQuantity;
  }

  /**
   * Concrete classes must store the value, mark it dirty and request a rebind. Setting the field
   * alone would not update the views.
   */
  public abstract void setRequested(@Nullable RequestReviewViewStub requested);

  @Nullable
  public RequestReviewViewStub getRequested() {
    // Returns the last value passed to setRequested, not what is currently drawn if a rebind is
    // still pending.
    return mRequested;
  }

  @NonNull
  public static ListItemMissingItemsSelectedItemReviewSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ListItemMissingItemsSelectedItemReviewSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<ListItemMissingItemsSelectedItemReviewSummaryBinding>inflateInternal(inflater, R.layout.list_item_missing_items_selected_item_review_summary, null, false, component);
  }

  @NonNull
  public static ListItemMissingItemsSelectedItemReviewSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same path as the overload below, with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ListItemMissingItemsSelectedItemReviewSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, the root is added to parent. Otherwise parent only supplies the
    // layout params.
    return ViewDataBinding.<ListItemMissingItemsSelectedItemReviewSummaryBinding>inflateInternal(inflater, R.layout.list_item_missing_items_selected_item_review_summary, parent, attachToParent, component);
  }

  public static ListItemMissingItemsSelectedItemReviewSummaryBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListItemMissingItemsSelectedItemReviewSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be this layout's root, because the result is cast to this type.
    return (ListItemMissingItemsSelectedItemReviewSummaryBinding)bind(component, view, R.layout.list_item_missing_items_selected_item_review_summary);
  }
}

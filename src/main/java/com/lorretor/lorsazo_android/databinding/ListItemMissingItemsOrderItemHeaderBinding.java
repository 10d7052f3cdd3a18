/*
 * Declares the typed view fields and factory methods for the missing-items order header row, plus
 * the bindable vm property that a subclass applies to the views. Each public bind and inflate
 * overload forwards to a deprecated overload with DataBindingUtil's default component. Those
 * overloads call ViewDataBinding's bind or inflateInternal with the header layout and cast the
 * result. The constructor only stores the views it is handed; finding the views and writing values
 * into them both happen in the subclass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class ListItemMissingItemsOrderItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alcoholBanner;

  @NonNull
  public final ImageView alcoholBannerIcon;

  @NonNull
  public final AppCompatTextView miCreateDate;

  @NonNull
  public final AppCompatTextView miOrderNumber;

  @NonNull
  public final AppCompatTextView miOrderTotal;

  @NonNull
  public final AppCompatTextView miRestaurantName;

  @NonNull
  public final AppCompatTextView miSelectAffectedItemTitle;

  /**
   * The subclass reads this in executeBindings. Its setVm assigns the field and also marks the
   * binding dirty, so assigning the field directly would not refresh the views until some other
   * rebind.
   */
  @Bindable
  protected MissingItemsOrderDetailsViewModel mVm;

  public ListItemMissingItemsOrderItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout alcoholBanner, ImageView alcoholBannerIcon,
      AppCompatTextView miCreateDate, AppCompatTextView miOrderNumber,
      AppCompatTextView miOrderTotal, AppCompatTextView miRestaurantName,
      AppCompatTextView miSelectAffectedItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholBanner = alcoholBanner;
    this.alcoholBannerIcon = alcoholBannerIcon;
    this.miCreateDate = miCreateDate;
    this.miOrderNumber = miOrderNumber;
    this.miOrderTotal = miOrderTotal;
    this.miRestaurantName = miRestaurantName;
    this.miSelectAffectedItemTitle = miSelectAffectedItemTitle;
  }

  public static ListItemMissingItemsOrderItemHeaderBinding bind(@NonNull View view) {
    // This passes the default component instead of null because the subclass reads its adapters
    // from the binding component and refuses a missing one at construction.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemMissingItemsOrderItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemMissingItemsOrderItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMissingItemsOrderItemHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding resolving the concrete binding class from this layout id.
    return (ListItemMissingItemsOrderItemHeaderBinding)bind(bindingComponent, view, R.layout.list_item_missing_items_order_item_header);
  }

  @Deprecated
  public static ListItemMissingItemsOrderItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListItemMissingItemsOrderItemHeaderBinding)inflateInternal(inflater, R.layout.list_item_missing_items_order_item_header, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ListItemMissingItemsOrderItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ListItemMissingItemsOrderItemHeaderBinding)inflateInternal(inflater, R.layout.list_item_missing_items_order_item_header, null, false, bindingComponent);
  }

  /**
   * Implementations store the model and schedule a rebind; the header subclass sets its dirty bit
   * before requesting one.
   */
  public abstract void setVm(@Nullable MissingItemsOrderDetailsViewModel vm);

  @Nullable
  public MissingItemsOrderDetailsViewModel getVm() {
    // Returns the last model passed to setVm, or null before any call.
    return mVm;
  }
}

/*
 * Holds typed references to the sixteen views of the restaurant menu item layout, together with
 * the bindable RestaurantDetailRow.MenuItemRow that drives them. Callers create the binding
 * through the static inflate or bind factories, which route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_restaraunt_menu_item, and then hand a row to setStub.
 * The concrete subclass implements setStub: it stores the row in mStub and copies its values onto
 * the views on the next rebind. getStub just returns that stored row.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.views.ProportionalImageView;

public abstract class ViewRestarauntMenuItemBinding extends ViewDataBinding {
  /**
   * Holds the last row passed to setStub; it stays null until a row is set, and the subclass reads
   * it on each rebind.
   */
  @Bindable
  protected RestaurantDetailRow.MenuItemRow mStub;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout menuItemContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView offerIcon;

  @NonNull
  public final Group offerTag;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final ImageView popularIcon;

  @NonNull
  public final TextView popularLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final Barrier priceOrStatusEndBarrier;

  @NonNull
  public final ProportionalImageView secondaryImage;

  @NonNull
  public final TextView soldOut;

  /**
   * Assigns the views supplied by the subclass, which builds this argument list from array slots,
   * so the parameter order and the slot indexes must stay in step.
   */
  public ViewRestarauntMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, Guideline guidelineBottom,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
      ConstraintLayout menuItemContainer, TextView name, ImageView offerIcon, Group offerTag,
      TextView offerText, ImageView popularIcon, TextView popularLabel, TextView price,
      Barrier priceOrStatusEndBarrier, ProportionalImageView secondaryImage, TextView soldOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.menuItemContainer = menuItemContainer;
    this.name = name;
    this.offerIcon = offerIcon;
    this.offerTag = offerTag;
    this.offerText = offerText;
    this.popularIcon = popularIcon;
    this.popularLabel = popularLabel;
    this.price = price;
    this.priceOrStatusEndBarrier = priceOrStatusEndBarrier;
    this.secondaryImage = secondaryImage;
    this.soldOut = soldOut;
  }

  /**
   * Implementations store the row, mark the binding dirty and request a rebind; a null row is
   * accepted and leaves the views showing default values.
   */
  public abstract void setStub(@Nullable RestaurantDetailRow.MenuItemRow stub);

  @Nullable
  public RestaurantDetailRow.MenuItemRow getStub() {
    return mStub;
  }

  @NonNull
  public static ViewRestarauntMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewRestarauntMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRestarauntMenuItemBinding>inflateInternal(inflater, R.layout.view_restaraunt_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRestarauntMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, not attached, with a null component, through the two-argument
    // overload.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewRestarauntMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRestarauntMenuItemBinding>inflateInternal(inflater, R.layout.view_restaraunt_menu_item, null, false, component);
  }

  public static ViewRestarauntMenuItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewRestarauntMenuItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an existing view of this layout and narrows the library's result to
    // this type; the row still has to be set afterwards through setStub.
    return (ViewRestarauntMenuItemBinding)bind(component, view, R.layout.view_restaraunt_menu_item);
  }
}

/*
 * Holds direct references to every view of the view_restaraunt_menu_item_primary layout, plus the
 * bindable MenuItemRow in mStub, and offers static inflate and bind entry points. The
 * non-deprecated entry points pass the library's default binding component to the deprecated
 * overloads, which hand this layout id to the data binding library. The library returns the
 * concrete ViewRestarauntMenuItemPrimaryBindingImpl, whose executeBindings copies the row onto the
 * views. Callers set the row through setStub, and the views are refreshed on the next rebind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.views.ProportionalImageView;

public abstract class ViewRestarauntMenuItemPrimaryBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierDescTop;

  @NonNull
  public final Barrier barrierNameTop;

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
  public final TextView price;

  @NonNull
  public final ProportionalImageView primaryImage;

  @NonNull
  public final TextView soldOut;

  /**
   * Holds the last row passed to setStub, and getStub returns it. It stays null until a row is
   * set; while it is null the concrete binding writes default values (null text, zero colours) to
   * the views.
   */
  @Bindable
  protected RestaurantDetailRow.MenuItemRow mStub;

  /**
   * The parameter order must match the order in which the concrete binding passes views from its
   * mapped bindings array, or each field would hold the wrong view. _localFieldCount is the number
   * of observable fields the subclass watches.
   */
  public ViewRestarauntMenuItemPrimaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierDescTop, Barrier barrierNameTop,
      TextView description, Guideline guidelineBottom, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, ConstraintLayout menuItemContainer,
      TextView name, ImageView offerIcon, Group offerTag, TextView offerText, TextView price,
      ProportionalImageView primaryImage, TextView soldOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierDescTop = barrierDescTop;
    this.barrierNameTop = barrierNameTop;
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
    this.price = price;
    this.primaryImage = primaryImage;
    this.soldOut = soldOut;
  }

  /**
   * The concrete binding implements this: it stores the row, marks it dirty and requests a rebind.
   */
  public abstract void setStub(@Nullable RestaurantDetailRow.MenuItemRow stub);

  @Nullable
  public RestaurantDetailRow.MenuItemRow getStub() {
    return mStub;
  }

  @NonNull
  public static ViewRestarauntMenuItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component. With attachToRoot true, the inflated row is
    // added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRestarauntMenuItemPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the root view's layout params
    // from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRestarauntMenuItemPrimaryBinding bind(@NonNull View view) {
    // Expects view to be the root of view_restaraunt_menu_item_primary.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRestarauntMenuItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and builds its binding in one step. component becomes the binding
    // component that is handed to binding adapters.
    return ViewDataBinding.<ViewRestarauntMenuItemPrimaryBinding>inflateInternal(inflater, R.layout.view_restaraunt_menu_item_primary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewRestarauntMenuItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRestarauntMenuItemPrimaryBinding>inflateInternal(inflater, R.layout.view_restaraunt_menu_item_primary, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewRestarauntMenuItemPrimaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result; the layout id ties the view to this binding type.
    return (ViewRestarauntMenuItemPrimaryBinding)bind(component, view, R.layout.view_restaraunt_menu_item_primary);
  }
}

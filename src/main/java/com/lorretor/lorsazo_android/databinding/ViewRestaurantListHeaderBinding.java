/*
 * Holds the view references for the restaurant list header layout and gives static factories that
 * inflate that layout or attach to an existing view. The generated subclass does the view lookup
 * and calls this constructor with the views it found. The layout declares no variables, so this
 * type exposes only views and no setters.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.views.OrderTypeToggleView;

/**
 * Fields are final and set once in the constructor from the views the subclass found.
 */
public abstract class ViewRestaurantListHeaderBinding extends ViewDataBinding {
  public final View actionButton;

  public final TextView address;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final ConstraintLayout headerContainer;

  public final OrderTypeToggleView orderTypeToggle;

  public final ImageView taChevron;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  public ViewRestaurantListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionButton, TextView address, Guideline guidelineLeft, Guideline guidelineRight,
      ConstraintLayout headerContainer, OrderTypeToggleView orderTypeToggle, ImageView taChevron) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.address = address;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.headerContainer = headerContainer;
    this.orderTypeToggle = orderTypeToggle;
    this.taChevron = taChevron;
  }

  /**
   * Uses the process-wide default binding component; pass attachToRoot false when the parent adds
   * the view itself.
   */
  public static ViewRestaurantListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRestaurantListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component must supply any binding adapters the layout needs; inflateInternal returns the
    // binding for R.layout.view_restaurant_list_header.
    return ViewDataBinding.<ViewRestaurantListHeaderBinding>inflateInternal(inflater, R.layout.view_restaurant_list_header, root, attachToRoot, component);
  }

  public static ViewRestaurantListHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRestaurantListHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return ViewDataBinding.<ViewRestaurantListHeaderBinding>inflateInternal(inflater, R.layout.view_restaurant_list_header, null, false, component);
  }

  public static ViewRestaurantListHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRestaurantListHeaderBinding bind(View view, Object component) {
    // Binds a view already inflated from this layout; the cast relies on the view coming from
    // view_restaurant_list_header.
    return (ViewRestaurantListHeaderBinding)bind(component, view, R.layout.view_restaurant_list_header);
  }
}

/*
 * Typed holder for the restaurant marker layout. Five views with ids are exposed as public final
 * fields, filled once by the constructor, and the layout declares no bindable variables. Static
 * inflate and bind methods resolve the layout resource through ViewDataBinding, and overloads
 * without a component use DataBindingUtil's default.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewPickupMapRestaurantMarkerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageViewRestaurantIcon;

  @NonNull
  public final FrameLayout offerBackground;

  @NonNull
  public final ImageView offerIcon;

  @NonNull
  public final ImageView viewDot;

  /**
   * The views arrive already located by the subclass; the argument order here is what the subclass
   * must follow when passing its slots.
   */
  public ViewPickupMapRestaurantMarkerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView imageViewRestaurantIcon,
      FrameLayout offerBackground, ImageView offerIcon, ImageView viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageViewRestaurantIcon = imageViewRestaurantIcon;
    this.offerBackground = offerBackground;
    this.offerIcon = offerIcon;
    this.viewDot = viewDot;
  }

  /**
   * Delegates to the component overload, so the result has no parent view.
   */
  @NonNull
  public static ViewPickupMapRestaurantMarkerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root; otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static ViewPickupMapRestaurantMarkerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPickupMapRestaurantMarkerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Both full inflate overloads end in inflateInternal with the marker layout resource.
    return ViewDataBinding.<ViewPickupMapRestaurantMarkerBinding>inflateInternal(inflater, R.layout.view_pickup_map_restaurant_marker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewPickupMapRestaurantMarkerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewPickupMapRestaurantMarkerBinding>inflateInternal(inflater, R.layout.view_pickup_map_restaurant_marker, null, false, bindingComponent);
  }

  /**
   * Use this for a view already inflated from the marker layout; it reuses the default component.
   */
  public static ViewPickupMapRestaurantMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPickupMapRestaurantMarkerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the layout id mapping to this binding class.
    return (ViewPickupMapRestaurantMarkerBinding)bind(bindingComponent, view, R.layout.view_pickup_map_restaurant_marker);
  }
}

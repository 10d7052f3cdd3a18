/*
 * Declares the binding for the restaurant marker info window: a ConstraintLayout container holding
 * a restaurant icon, a name TextView and a detail TextView. Two bindable strings, the restaurant
 * name and the detail, sit in protected fields; their setters are left to the concrete subclass
 * and their getters read the fields back. The static inflate and bind overloads pass the
 * view_checkout_restaurant_marker_info_window resource id to ViewDataBinding, and the
 * component-free overloads forward null.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewCheckoutRestaurantMarkerInfoWindowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageViewRestaurantIcon;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView textViewRestaurantName;

  /**
   * Holds the detail string for the window and is null until a value is stored.
   */
  @Bindable
  protected String mDetail;

  @Bindable
  protected String mRestaurantName;

  /**
   * Views are stored as given, and _localFieldCount goes to the base class.
   */
  public ViewCheckoutRestaurantMarkerInfoWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView imageViewRestaurantIcon,
      TextView textViewDetail, TextView textViewRestaurantName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageViewRestaurantIcon = imageViewRestaurantIcon;
    this.textViewDetail = textViewDetail;
    this.textViewRestaurantName = textViewRestaurantName;
  }

  /**
   * Left abstract for the concrete subclass, while getDetail below returns mDetail.
   */
  public abstract void setDetail(@Nullable String detail);

  @Nullable
  public String getDetail() {
    return mDetail;
  }

  public abstract void setRestaurantName(@Nullable String restaurantName);

  @Nullable
  public String getRestaurantName() {
    return mRestaurantName;
  }

  @NonNull
  public static ViewCheckoutRestaurantMarkerInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards a null component to the deprecated overload that inflates the layout.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutRestaurantMarkerInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutRestaurantMarkerInfoWindowBinding>inflateInternal(inflater, R.layout.view_checkout_restaurant_marker_info_window, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckoutRestaurantMarkerInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutRestaurantMarkerInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutRestaurantMarkerInfoWindowBinding>inflateInternal(inflater, R.layout.view_checkout_restaurant_marker_info_window, null, false, component);
  }

  public static ViewCheckoutRestaurantMarkerInfoWindowBinding bind(@NonNull View view) {
    // Binds an existing view, which must have been inflated from the info window layout for the
    // cast in the overload to hold.
    return bind(view, null);
  }

  @Deprecated
  public static ViewCheckoutRestaurantMarkerInfoWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCheckoutRestaurantMarkerInfoWindowBinding)bind(component, view, R.layout.view_checkout_restaurant_marker_info_window);
  }
}

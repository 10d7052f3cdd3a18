/*
 * Holds the views of the cart's free-delivery banner: a root LinearLayout with an image and a text
 * view. Static helpers inflate view_cart_free_delivery or wrap an existing view, passing a null
 * component in the short overloads. The layout has no variables, so the binding only gives typed
 * access to these three views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewCartFreeDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vcfdBanner;

  @NonNull
  public final ImageView vcfdImageCheckout;

  @NonNull
  public final TextView vcfdText;

  /**
   * vcfdBanner is the layout's root, which the subclass takes from slot 0.
   */
  public ViewCartFreeDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vcfdBanner, ImageView vcfdImageCheckout, TextView vcfdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcfdBanner = vcfdBanner;
    this.vcfdImageCheckout = vcfdImageCheckout;
    this.vcfdText = vcfdText;
  }

  @NonNull
  public static ViewCartFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters for the banner, and attachToRoot decides
    // whether the banner is also added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewCartFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the banner to a container itself.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewCartFreeDeliveryBinding bind(@NonNull View view) {
    // Expects a view inflated from view_cart_free_delivery, which it wraps rather than inflating
    // again.
    return bind(view, null);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCartFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCartFreeDeliveryBinding>inflateInternal(inflater, R.layout.view_cart_free_delivery, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCartFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCartFreeDeliveryBinding>inflateInternal(inflater, R.layout.view_cart_free_delivery, null, false, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCartFreeDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds, and the cast expects it to be
    // this type.
    return (ViewCartFreeDeliveryBinding)bind(component, view, R.layout.view_cart_free_delivery);
  }
}

/*
 * Defines the typed view holder for the restaurant info window layout. Each view with an id is a
 * public final field, assigned once in the constructor, and two bindable strings hold the detail
 * and restaurant name. The setters are abstract, so the implementing subclass decides how a new
 * value reaches the text views; the getters only return the last stored value. The static inflate
 * and bind methods resolve the layout resource through ViewDataBinding. Overloads that take no
 * component pass DataBindingUtil's default component, so every entry point ends in the same two
 * library calls.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewPickupMapRestaurantInfoWindowBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageViewRestaurantIcon;

  @NonNull
  public final AppCompatTextView newTextView;

  @NonNull
  public final FrameLayout offerBackground;

  @NonNull
  public final ImageView offerIcon;

  @NonNull
  public final AppCompatTextView ratingDivider;

  @NonNull
  public final AppCompatTextView skipRating;

  @NonNull
  public final AppCompatImageView skipRatingIcon;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView textViewRestaurantName;

  @NonNull
  public final ImageView viewDot;

  /**
   * Last value passed to setDetail; null until a value is set, and getDetail returns it as stored.
   */
  @Bindable
  protected String mDetail;

  /**
   * Last value passed to setRestaurantName; null until a value is set.
   */
  @Bindable
  protected String mRestaurantName;

  /**
   * Receives views the subclass has already located in the inflated hierarchy, so no lookup
   * happens here; _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ViewPickupMapRestaurantInfoWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout container,
      ImageView imageViewRestaurantIcon, AppCompatTextView newTextView,
      FrameLayout offerBackground, ImageView offerIcon, AppCompatTextView ratingDivider,
      AppCompatTextView skipRating, AppCompatImageView skipRatingIcon, TextView textViewDetail,
      TextView textViewRestaurantName, ImageView viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.container = container;
    this.imageViewRestaurantIcon = imageViewRestaurantIcon;
    this.newTextView = newTextView;
    this.offerBackground = offerBackground;
    this.offerIcon = offerIcon;
    this.ratingDivider = ratingDivider;
    this.skipRating = skipRating;
    this.skipRatingIcon = skipRatingIcon;
    this.textViewDetail = textViewDetail;
    this.textViewRestaurantName = textViewRestaurantName;
    this.viewDot = viewDot;
  }

  /**
   * Abstract so the subclass stores the value and schedules the text update; null is accepted and
   * shown as empty text by the implementation.
   */
  public abstract void setDetail(@Nullable String Detail);

  @Nullable
  public String getDetail() {
    return mDetail;
  }

  public abstract void setRestaurantName(@Nullable String RestaurantName);

  @Nullable
  public String getRestaurantName() {
    return mRestaurantName;
  }

  /**
   * Shortest entry point: it delegates to the component overload, which inflates with no parent
   * and without attaching.
   */
  @NonNull
  public static ViewPickupMapRestaurantInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params for the new view; with true, the
   * inflated view is added to root.
   */
  @NonNull
  public static ViewPickupMapRestaurantInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPickupMapRestaurantInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout resource and returns the binding registered for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ViewPickupMapRestaurantInfoWindowBinding>inflateInternal(inflater, R.layout.view_pickup_map_restaurant_info_window, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewPickupMapRestaurantInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Null root and false mean the returned root view has no parent, so the caller must add it
    // somewhere before it is shown.
    return ViewDataBinding.<ViewPickupMapRestaurantInfoWindowBinding>inflateInternal(inflater, R.layout.view_pickup_map_restaurant_info_window, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout; it reuses the default component.
   */
  public static ViewPickupMapRestaurantInfoWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPickupMapRestaurantInfoWindowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited bind looks up the binding for this layout id and view; the cast relies on the
    // layout mapping to this class.
    return (ViewPickupMapRestaurantInfoWindowBinding)bind(bindingComponent, view, R.layout.view_pickup_map_restaurant_info_window);
  }
}

/*
 * Holds direct references to the five views of the view_restaurant_alcohol_disclaimer layout, plus
 * the bindable RestaurantDetailsViewModel in mVm, with static inflate and bind entry points. The
 * non-deprecated entry points pass the library's default binding component to the deprecated
 * overloads, which hand this layout id to the data binding library. The concrete subclass then
 * drives the caret rotation and the description visibility from the view model.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class ViewRestaurantAlcoholDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alcoholDisclaimerContainer;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final TextView descriptionAlcoholDisclaimer;

  @NonNull
  public final ImageView icAlcoholDisclaimerInfo;

  @NonNull
  public final TextView titleAlcoholDisclaimer;

  /**
   * Holds the view model last passed to setVm; it is null until one is set.
   */
  @Bindable
  protected RestaurantDetailsViewModel mVm;

  /**
   * The parameter order must match the slot order the concrete binding passes, which is slots 0 to
   * 4 in this order.
   */
  public ViewRestaurantAlcoholDisclaimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout alcoholDisclaimerContainer, ImageView caret,
      TextView descriptionAlcoholDisclaimer, ImageView icAlcoholDisclaimerInfo,
      TextView titleAlcoholDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholDisclaimerContainer = alcoholDisclaimerContainer;
    this.caret = caret;
    this.descriptionAlcoholDisclaimer = descriptionAlcoholDisclaimer;
    this.icAlcoholDisclaimerInfo = icAlcoholDisclaimerInfo;
    this.titleAlcoholDisclaimer = titleAlcoholDisclaimer;
  }

  /**
   * The concrete binding implements this: it stores the view model, sets its dirty bit and
   * requests a rebind.
   */
  public abstract void setVm(@Nullable RestaurantDetailsViewModel vm);

  @Nullable
  public RestaurantDetailsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewRestaurantAlcoholDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component matters here, because the concrete binding requires one that supplies a
    // ViewBindingAdapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRestaurantAlcoholDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRestaurantAlcoholDisclaimerBinding bind(@NonNull View view) {
    // Expects view to be the root of view_restaurant_alcohol_disclaimer.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRestaurantAlcoholDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component becomes the binding's component, from which the concrete binding obtains its
    // adapter instance.
    return ViewDataBinding.<ViewRestaurantAlcoholDisclaimerBinding>inflateInternal(inflater, R.layout.view_restaurant_alcohol_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewRestaurantAlcoholDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRestaurantAlcoholDisclaimerBinding>inflateInternal(inflater, R.layout.view_restaurant_alcohol_disclaimer, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewRestaurantAlcoholDisclaimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result for this layout id.
    return (ViewRestaurantAlcoholDisclaimerBinding)bind(component, view, R.layout.view_restaurant_alcohol_disclaimer);
  }
}

/*
 * Holds references to the four views of view_restaurant_allergy_group_header: the card container,
 * the carret image, the info icon and the title. It declares no bindable variable, so it only
 * provides typed access to the views. The inflate and bind overloads chain to the deprecated
 * forms, which pass this layout id and a binding component to the data binding library.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorretor.lorsazo_android.R;

public abstract class ViewRestaurantAllergyGroupHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView allergyViewContainer;

  @NonNull
  public final ImageView carret;

  @NonNull
  public final ImageView iconAllergyInfo;

  @NonNull
  public final TextView titleAllergyHeader;

  /**
   * The parameter order must match the order the concrete binding passes; there, carret comes from
   * slot 3 and the icon from slot 1.
   */
  public ViewRestaurantAllergyGroupHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView allergyViewContainer, ImageView carret,
      ImageView iconAllergyInfo, TextView titleAllergyHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allergyViewContainer = allergyViewContainer;
    this.carret = carret;
    this.iconAllergyInfo = iconAllergyInfo;
    this.titleAllergyHeader = titleAllergyHeader;
  }

  @NonNull
  public static ViewRestaurantAllergyGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. With attachToRoot true, the header is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRestaurantAllergyGroupHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRestaurantAllergyGroupHeaderBinding bind(@NonNull View view) {
    // Expects view to be the root of view_restaurant_allergy_group_header.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRestaurantAllergyGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and builds its binding in one step.
    return ViewDataBinding.<ViewRestaurantAllergyGroupHeaderBinding>inflateInternal(inflater, R.layout.view_restaurant_allergy_group_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewRestaurantAllergyGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRestaurantAllergyGroupHeaderBinding>inflateInternal(inflater, R.layout.view_restaurant_allergy_group_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewRestaurantAllergyGroupHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result for this layout id.
    return (ViewRestaurantAllergyGroupHeaderBinding)bind(component, view, R.layout.view_restaurant_allergy_group_header);
  }
}

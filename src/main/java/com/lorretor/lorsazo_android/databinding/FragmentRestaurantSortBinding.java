/*
 * Typed handle on the restaurant sorting layout: it exposes two separator sub-bindings, four
 * guidelines, the options container and the title, plus a bindable view model. Static factories
 * inflate the layout or bind an existing view, with the short overloads fetching the default
 * binding component from DataBindingUtil and delegating to the deprecated ones that carry an
 * explicit component. The concrete subclass implements setVm, which stores the model in mVm and
 * schedules a rebind; getVm only reads that field.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortingViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentRestaurantSortBinding extends ViewDataBinding {
  @NonNull
  public final ViewSeparatorSmallBinding dividerBottom;

  @NonNull
  public final ViewSeparatorSmallBinding dividerTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView title;

  @Bindable
  protected RestaurantSortingViewModel mVm;

  /**
   * The separators arrive as their own binding objects rather than raw views, so their inner views
   * are reached through those bindings.
   */
  public FragmentRestaurantSortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewSeparatorSmallBinding dividerBottom,
      ViewSeparatorSmallBinding dividerTop, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, LinearLayout optionsContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.optionsContainer = optionsContainer;
    this.title = title;
  }

  /**
   * Implementations must both store the model and request a rebind; assigning mVm alone would not
   * refresh the views.
   */
  public abstract void setVm(@Nullable RestaurantSortingViewModel vm);

  @Nullable
  public RestaurantSortingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRestaurantSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRestaurantSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRestaurantSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRestaurantSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_restaurant_sort and returns its binding; the cast to this type rests on
    // the layout id chosen here.
    return ViewDataBinding.<FragmentRestaurantSortBinding>inflateInternal(inflater, R.layout.fragment_restaurant_sort, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRestaurantSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestaurantSortBinding>inflateInternal(inflater, R.layout.fragment_restaurant_sort, null, false, component);
  }

  @Deprecated
  public static FragmentRestaurantSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRestaurantSortBinding)bind(component, view, R.layout.fragment_restaurant_sort);
  }
}

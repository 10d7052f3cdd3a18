/*
 * Abstract binding for a compact restaurant item layout. It holds non-null references to the logo,
 * name, rating, time-estimate, badge, label and guideline views, plus one bindable
 * RestaurantViewItem variable. setVi is abstract, so storing the item and any resulting view
 * updates belong to the implementing class. getVi returns mVi as last stored, or null before any
 * set. Every static inflate and bind factory resolves to R.layout.view_restaurant_item_mini_v2;
 * the overloads without a component pass null.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.lorretor.lorsazo_android.R;

public abstract class ViewRestaurantItemMiniV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout badgeBox;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView extraInfoTextView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final FrameLayout itemSearchRestaurantContainer;

  @NonNull
  public final SimpleDraweeView logoDraweeView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView newTextView;

  @NonNull
  public final CardView ratingCardView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final ConstraintLayout restaurantContainer;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView sponsoredTextView;

  @NonNull
  public final TextView timeEstimates;

  @NonNull
  public final TextView timeEstimatesSeparator;

  /**
   * Backing field for the bindable vi variable. getVi reads it directly, so a direct write here
   * skips whatever setVi does besides storing it.
   */
  @Bindable
  public RestaurantViewItem mVi;

  /**
   * The views arrive already mapped from the layout and are assigned in parameter order;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public ViewRestaurantItemMiniV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout badgeBox, Barrier barrier, TextView extraInfoTextView,
      FlexboxLayout flexboxLayout, Guideline guidelineBottom, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, FrameLayout itemSearchRestaurantContainer,
      SimpleDraweeView logoDraweeView, TextView nameTextView, TextView newTextView,
      CardView ratingCardView, TextView ratingTextView, ConstraintLayout restaurantContainer,
      Space space, TextView sponsoredTextView, TextView timeEstimates,
      TextView timeEstimatesSeparator) {
    // The base class receives the binding component, root and observed-field count before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeBox = badgeBox;
    this.barrier = barrier;
    this.extraInfoTextView = extraInfoTextView;
    this.flexboxLayout = flexboxLayout;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.itemSearchRestaurantContainer = itemSearchRestaurantContainer;
    this.logoDraweeView = logoDraweeView;
    this.nameTextView = nameTextView;
    this.newTextView = newTextView;
    this.ratingCardView = ratingCardView;
    this.ratingTextView = ratingTextView;
    this.restaurantContainer = restaurantContainer;
    this.space = space;
    this.sponsoredTextView = sponsoredTextView;
    this.timeEstimates = timeEstimates;
    this.timeEstimatesSeparator = timeEstimatesSeparator;
  }

  public abstract void setVi(@Nullable RestaurantViewItem Vi);

  @Nullable
  public RestaurantViewItem getVi() {
    // Null until setVi has stored an item.
    return mVi;
  }

  @NonNull
  public static ViewRestaurantItemMiniV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewRestaurantItemMiniV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout, using root for layout parameters, and attaches to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewRestaurantItemMiniV2Binding>inflateInternal(inflater, R.layout.view_restaurant_item_mini_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRestaurantItemMiniV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is unattached and takes no container layout
    // parameters.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewRestaurantItemMiniV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give the same unattached result as the single-argument
    // overload.
    return ViewDataBinding.<ViewRestaurantItemMiniV2Binding>inflateInternal(inflater, R.layout.view_restaurant_item_mini_v2, null, false, component);
  }

  public static ViewRestaurantItemMiniV2Binding bind(@NonNull View view) {
    // Delegates with a null binding component.
    return bind(view, null);
  }

  @Deprecated
  public static ViewRestaurantItemMiniV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view that must be this layout's root, casting the result to this
    // type.
    return (ViewRestaurantItemMiniV2Binding)bind(component, view, R.layout.view_restaurant_item_mini_v2);
  }
}

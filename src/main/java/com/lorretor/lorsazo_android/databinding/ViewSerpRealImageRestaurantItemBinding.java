/*
 * Gives typed access to the views of one restaurant tile layout, and holds the RestaurantViewItem
 * that drives it. Callers get an instance from an inflate overload (new views) or a bind overload
 * (existing views). All of these end in ViewDataBinding with the
 * view_serp_real_image_restaurant_item layout, and the concrete class receives the located views
 * through the constructor. The views are kept in final fields. Callers then pass a model to setVi,
 * which the subclass implements to copy the model's values into those fields' views on the next
 * binding pass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorretor.lorsazo_android.R;

/**
 * Abstract so the public API and view fields stay fixed, while the dirty-flag tracking and the
 * model-to-view copying live in the subclass, ViewSerpRealImageRestaurantItemBindingImpl.
 */
public abstract class ViewSerpRealImageRestaurantItemBinding extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView deliveryFeeTextView;

  @NonNull
  public final TextView dot;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView favouriteButton;

  @NonNull
  public final TextView freeDeliveryInfo;

  @NonNull
  public final SimpleDraweeView heroRestaurant;

  @NonNull
  public final AppCompatImageView imageSavingPass;

  @NonNull
  public final TextView invisibleLocationName;

  @NonNull
  public final AppCompatTextView itemRestaurantNewText;

  @NonNull
  public final AppCompatTextView itemRestaurantScoreDivider;

  @NonNull
  public final AppCompatImageView itemRestaurantScoreIcon;

  @NonNull
  public final AppCompatTextView itemRestaurantScoreText;

  @NonNull
  public final SimpleDraweeView logoDraweeView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CardView rfoCardview;

  @NonNull
  public final TextView serpTileRfoCount;

  @NonNull
  public final TextView serpTileRfoMessage;

  @NonNull
  public final TextView sponsoredTextView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView timeEstimates;

  @Bindable
  protected RestaurantViewItem mVi;

  /**
   * Stores the views that the subclass has already pulled out of the layout and cast. The
   * parameter order must match the subclass's argument order exactly, because each view is matched
   * by position, not by name.
   */
  public ViewSerpRealImageRestaurantItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, CardView cardView, TextView deliveryFeeTextView,
      TextView dot, Guideline endGuideline, AppCompatImageView favouriteButton,
      TextView freeDeliveryInfo, SimpleDraweeView heroRestaurant, AppCompatImageView imageSavingPass,
      TextView invisibleLocationName, AppCompatTextView itemRestaurantNewText,
      AppCompatTextView itemRestaurantScoreDivider, AppCompatImageView itemRestaurantScoreIcon,
      AppCompatTextView itemRestaurantScoreText, SimpleDraweeView logoDraweeView,
      TextView nameTextView, CardView rfoCardview, TextView serpTileRfoCount,
      TextView serpTileRfoMessage, TextView sponsoredTextView, Guideline startGuideline,
      TextView timeEstimates) {
    // The superclass is set up first, before any view field is assigned, with the binding
    // component, root view and count of locally observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cardView = cardView;
    this.deliveryFeeTextView = deliveryFeeTextView;
    this.dot = dot;
    this.endGuideline = endGuideline;
    this.favouriteButton = favouriteButton;
    this.freeDeliveryInfo = freeDeliveryInfo;
    this.heroRestaurant = heroRestaurant;
    this.imageSavingPass = imageSavingPass;
    this.invisibleLocationName = invisibleLocationName;
    this.itemRestaurantNewText = itemRestaurantNewText;
    this.itemRestaurantScoreDivider = itemRestaurantScoreDivider;
    this.itemRestaurantScoreIcon = itemRestaurantScoreIcon;
    this.itemRestaurantScoreText = itemRestaurantScoreText;
    this.logoDraweeView = logoDraweeView;
    this.nameTextView = nameTextView;
    this.rfoCardview = rfoCardview;
    this.serpTileRfoCount = serpTileRfoCount;
    this.serpTileRfoMessage = serpTileRfoMessage;
    this.sponsoredTextView = sponsoredTextView;
    this.startGuideline = startGuideline;
    this.timeEstimates = timeEstimates;
  }

  /**
   * Implementations must store the model in mVi and schedule a rebind; the views change on the
   * next binding pass, not during this call.
   */
  public abstract void setVi(@Nullable RestaurantViewItem vi);

  /**
   * Returns whatever setVi stored last, with no copy, so changing the returned object does not
   * refresh the views until setVi or a rebind runs.
   */
  @Nullable
  public RestaurantViewItem getVi() {
    return mVi;
  }

  /**
   * Uses the default binding component. attachToRoot behaves as in LayoutInflater: when true, the
   * new views are added to root.
   */
  @NonNull
  public static ViewSerpRealImageRestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ViewSerpRealImageRestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends up here or in the next method; they are the only places that name
   * the layout resource.
   */
  @NonNull
  @Deprecated
  public static ViewSerpRealImageRestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSerpRealImageRestaurantItemBinding>inflateInternal(inflater, R.layout.view_serp_real_image_restaurant_item, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ViewSerpRealImageRestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSerpRealImageRestaurantItemBinding>inflateInternal(inflater, R.layout.view_serp_real_image_restaurant_item, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout instead of creating new ones, using the default
   * component.
   */
  public static ViewSerpRealImageRestaurantItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSerpRealImageRestaurantItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from view_serp_real_image_restaurant_item;
    // a view from another layout will not produce this type.
    return (ViewSerpRealImageRestaurantItemBinding)bind(component, view, R.layout.view_serp_real_image_restaurant_item);
  }
}

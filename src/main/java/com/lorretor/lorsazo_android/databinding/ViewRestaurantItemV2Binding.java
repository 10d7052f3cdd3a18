/*
 * Declares the typed handle for the view_restaurant_item_v2 layout: public final references to its
 * views and the current RestaurantViewItem in mVi. A subclass resolves the views, passes them to
 * the constructor and implements setVi. The static inflate and bind methods hand the layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result to this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.lorretor.lorsazo_android.R;

public abstract class ViewRestaurantItemV2Binding extends ViewDataBinding {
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
    public final SimpleDraweeView logoDraweeView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView newTextView;
    @NonNull
    public final MaterialCardView ratingCardView;
    @NonNull
    public final TextView ratingTextView;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView sponsoredTextView;
    @NonNull
    public final TextView timeEstimates;
    /**
     * Current item. It is public so the subclass's setVi can write it, it is read by getVi and it
     * stays null until an item is set.
     */
    public RestaurantViewItem mVi;

    /**
     * Stores the views in the order the subclass resolved them. _localFieldCount is passed
     * straight to ViewDataBinding.
     */
    public ViewRestaurantItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, TextView extraInfoTextView, FlexboxLayout flexboxLayout,
        Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
        Guideline guidelineTop, SimpleDraweeView logoDraweeView, TextView nameTextView,
        TextView newTextView, MaterialCardView ratingCardView, TextView ratingTextView, Space space,
        TextView sponsoredTextView, TextView timeEstimates) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.extraInfoTextView = extraInfoTextView;
        this.flexboxLayout = flexboxLayout;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.logoDraweeView = logoDraweeView;
        this.nameTextView = nameTextView;
        this.newTextView = newTextView;
        this.ratingCardView = ratingCardView;
        this.ratingTextView = ratingTextView;
        this.space = space;
        this.sponsoredTextView = sponsoredTextView;
        this.timeEstimates = timeEstimates;
    }

  /**
   * Implementations store the item in mVi and schedule a rebind that copies its values onto the
   * views.
   */
  public abstract void setVi(@Nullable RestaurantViewItem Vi);

  /**
   * Returns the last item passed to setVi, or null before the first call or after setting null.
   */
  @Nullable
  public RestaurantViewItem getVi() {
    return mVi;
  }

    /**
     * When attachToRoot is true and root is given, the inflated view is added to root. When it is
     * false, root can still supply layout parameters without the view being added.
     */
    @NonNull
    public static ViewRestaurantItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewRestaurantItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewRestaurantItemV2Binding) ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_restaurant_item_v2, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned view is detached and has no parent layout
     * parameters.
     */
    @NonNull
    public static ViewRestaurantItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewRestaurantItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewRestaurantItemV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_restaurant_item_v2, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, rather than inflating a new one.
     */
    @NonNull
    public static ViewRestaurantItemV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewRestaurantItemV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on the view_restaurant_item_v2 layout id and the result is cast to
        // this type.
        return (ViewRestaurantItemV2Binding)bind(component, view, com.lorretor.lorsazo_android.R.layout.view_restaurant_item_v2);
    }
}

/*
 * Gives typed access to three placeholder views in the past-order skeleton layout. The views are
 * three card views: an icon, a name and a receipt button. Instances come from inflate overloads
 * that create view_skeleton_order_item_past, or from bind overloads that wrap existing views.
 * There is no model variable, so the binding only locates views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

/**
 * Holds only view references; nothing in the class changes the views after construction.
 */
public abstract class ViewSkeletonOrderItemPastBinding extends ViewDataBinding {

  @NonNull
  public final CardView restaurantIcon;

  @NonNull
  public final CardView restaurantName;

  @NonNull
  public final CardView viewReceiptButton;

  /**
   * Parameter order must match the order in which the subclass passes its mapped views, because
   * each card view is matched by position.
   */
  public ViewSkeletonOrderItemPastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView restaurantIcon, CardView restaurantName,
      CardView viewReceiptButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.restaurantIcon = restaurantIcon;
    this.restaurantName = restaurantName;
    this.viewReceiptButton = viewReceiptButton;
  }

  /**
   * Uses the default binding component; attachToRoot adds the new views to root when true, as in
   * LayoutInflater.
   */
  @NonNull
  public static ViewSkeletonOrderItemPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSkeletonOrderItemPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here or in the next method, which are the only places that name the
   * layout resource.
   */
  @NonNull
  @Deprecated
  public static ViewSkeletonOrderItemPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSkeletonOrderItemPastBinding>inflateInternal(inflater, R.layout.view_skeleton_order_item_past, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSkeletonOrderItemPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSkeletonOrderItemPastBinding>inflateInternal(inflater, R.layout.view_skeleton_order_item_past, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout, using the default component.
   */
  public static ViewSkeletonOrderItemPastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSkeletonOrderItemPastBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view inflated from view_skeleton_order_item_past.
    return (ViewSkeletonOrderItemPastBinding)bind(component, view, R.layout.view_skeleton_order_item_past);
  }
}

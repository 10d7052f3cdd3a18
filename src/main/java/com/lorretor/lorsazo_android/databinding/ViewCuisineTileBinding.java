/*
 * Declares the binding for a cuisine tile layout: it exposes the tile's image view and name text
 * view and holds one bindable CuisineViewPagerItem. Every inflate and bind factory ends in one of
 * the two deprecated overloads, which inflate or bind R.layout.view_cuisine_tile with an optional
 * binding component; the shorter overloads fill in a null component. The setter is abstract, so a
 * subclass decides how a new item reaches the views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem;

import com.lorretor.lorsazo_android.R;

public abstract class ViewCuisineTileBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView background;

  @NonNull
  public final TextView name;

  /**
   * The last item given to setViewItem; null until one is set.
   */
  @Bindable
  protected CuisineViewPagerItem mViewItem;

  public ViewCuisineTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView background, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.name = name;
  }

  public abstract void setViewItem(@Nullable CuisineViewPagerItem viewItem);

  @Nullable
  public CuisineViewPagerItem getViewItem() {
    return mViewItem;
  }

  @NonNull
  public static ViewCuisineTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tile is added to root; with a null root it is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewCuisineTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewCuisineTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCuisineTileBinding>inflateInternal(inflater, R.layout.view_cuisine_tile, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewCuisineTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCuisineTileBinding>inflateInternal(inflater, R.layout.view_cuisine_tile, root, attachToRoot, component);
  }

  public static ViewCuisineTileBinding bind(@NonNull View view) {
    // Wraps a tile view that is already inflated instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static ViewCuisineTileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCuisineTileBinding)bind(component, view, R.layout.view_cuisine_tile);
  }
}

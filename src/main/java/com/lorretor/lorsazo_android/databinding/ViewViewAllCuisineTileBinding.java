/*
 * Exposes typed references to the three views of the cuisine tile layout, and offers static
 * factories that either inflate that layout or wrap an existing view of it. The inflate and bind
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * overloads that take one. Those overloads hand the layout id to ViewDataBinding, which creates
 * the concrete binding. A subclass fills the final fields through the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorretor.lorsazo_android.R;

public abstract class ViewViewAllCuisineTileBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView vvactBackground;

  @NonNull
  public final TextView vvactName;

  @NonNull
  public final ShimmerFrameLayout vvactShimmer;

  /**
   * Called with the view instances the subclass found; the fields are final, so these references
   * stay fixed for the life of the binding.
   */
  public ViewViewAllCuisineTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView vvactBackground, TextView vvactName, ShimmerFrameLayout vvactShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vvactBackground = vvactBackground;
    this.vvactName = vvactName;
    this.vvactShimmer = vvactShimmer;
  }

  @NonNull
  public static ViewViewAllCuisineTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tile comes
    // back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewViewAllCuisineTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewViewAllCuisineTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewViewAllCuisineTileBinding>inflateInternal(inflater, R.layout.view_view_all_cuisine_tile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewViewAllCuisineTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tile is inflated without parent layout parameters and
    // left detached.
    return ViewDataBinding.<ViewViewAllCuisineTileBinding>inflateInternal(inflater, R.layout.view_view_all_cuisine_tile, null, false, component);
  }

  public static ViewViewAllCuisineTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewViewAllCuisineTileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from view_view_all_cuisine_tile, because that layout id selects the binding
    // that is returned and cast here.
    return (ViewViewAllCuisineTileBinding)bind(component, view, R.layout.view_view_all_cuisine_tile);
  }
}

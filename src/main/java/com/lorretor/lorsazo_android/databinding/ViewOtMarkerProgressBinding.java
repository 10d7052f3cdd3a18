/*
 * Declares the binding type for the marker progress layout, exposing its icon image and text label
 * as final fields set once in the constructor. The inflate overloads inflate that layout by
 * resource id, and the bind overloads wrap an existing view. The shorter inflate and bind forms
 * funnel into the component-taking forms with a null component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewOtMarkerProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Subclasses must supply the icon first and the text second.
   */
  public ViewOtMarkerProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ViewOtMarkerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the inflater-and-component overload, so the view is inflated without a parent and is
    // not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewOtMarkerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewOtMarkerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root as well as returned in the
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_ot_marker_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewOtMarkerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOtMarkerProgressBinding>inflateInternal(inflater, R.layout.view_ot_marker_progress, null, false, component);
  }

  public static ViewOtMarkerProgressBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewOtMarkerProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Retrieves the binding for this layout id on the view and casts it to this type.
    return (ViewOtMarkerProgressBinding)bind(component, view, R.layout.view_ot_marker_progress);
  }
}

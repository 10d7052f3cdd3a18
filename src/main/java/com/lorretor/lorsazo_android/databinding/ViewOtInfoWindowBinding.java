/*
 * Declares the binding type for the info window layout, which exposes no child views, so its
 * constructor only forwards the component, root and local field count. The inflate overloads
 * inflate the layout by resource id, either standalone or under a parent. The bind overloads wrap
 * a view that is already inflated. Each shorter form passes a null component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewOtInfoWindowBinding extends ViewDataBinding {
  public ViewOtInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewOtInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the inflater-and-component overload, which gives a view with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewOtInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewOtInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_ot_info_window, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewOtInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOtInfoWindowBinding>inflateInternal(inflater, R.layout.view_ot_info_window, null, false, component);
  }

  public static ViewOtInfoWindowBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewOtInfoWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout id on the view and casts it to this type.
    return (ViewOtInfoWindowBinding)bind(component, view, R.layout.view_ot_info_window);
  }
}

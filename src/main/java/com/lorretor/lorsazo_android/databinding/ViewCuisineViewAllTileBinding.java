/*
 * Declares the binding for the "view all" cuisine tile, whose only exposed view is a floating
 * action button and which has no bindable variables. Every inflate and bind overload ends in
 * inflateInternal or bind on R.layout.view_cuisine_view_all_tile; the shorter overloads fill in a
 * null component, and the one-argument inflate neither takes a parent nor attaches.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewCuisineViewAllTileBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton button;

  public ViewCuisineViewAllTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    // Passed in by the subclass from its bindings array; being final, it stays the same button for
    // the life of the binding.
    this.button = button;
  }

  @NonNull
  public static ViewCuisineViewAllTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewCuisineViewAllTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewCuisineViewAllTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCuisineViewAllTileBinding>inflateInternal(inflater, R.layout.view_cuisine_view_all_tile, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewCuisineViewAllTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCuisineViewAllTileBinding>inflateInternal(inflater, R.layout.view_cuisine_view_all_tile, root, attachToRoot, component);
  }

  public static ViewCuisineViewAllTileBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewCuisineViewAllTileBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated, instead of inflating a new one.
    return (ViewCuisineViewAllTileBinding)bind(component, view, R.layout.view_cuisine_view_all_tile);
  }
}

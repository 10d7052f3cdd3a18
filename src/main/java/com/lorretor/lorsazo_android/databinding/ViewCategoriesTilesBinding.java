/*
 * Gives code a typed handle on the view_categories_tiles layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind; both return the concrete binding that the data-binding runtime makes for
 * the layout. Overloads without a component pass null, so a DataBindingComponent reaches the
 * binding only through a deprecated overload.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

/**
 * Exposes the recyclerView of view_categories_tiles (the categories carousel row). There are no bindable variables, so only the
 * view reference is offered.
 */
public abstract class ViewCategoriesTilesBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * ViewCategoriesTilesBindingImpl passes 0 for _localFieldCount, as it observes no fields.
   */
  public ViewCategoriesTilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewCategoriesTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewCategoriesTilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewCategoriesTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ViewCategoriesTilesBinding>inflateInternal(inflater, R.layout.view_categories_tiles, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewCategoriesTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCategoriesTilesBinding>inflateInternal(inflater, R.layout.view_categories_tiles, root, attachToRoot, component);
  }

  public static ViewCategoriesTilesBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewCategoriesTilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_categories_tiles layout.
    return (ViewCategoriesTilesBinding)bind(component, view, R.layout.view_categories_tiles);
  }
}

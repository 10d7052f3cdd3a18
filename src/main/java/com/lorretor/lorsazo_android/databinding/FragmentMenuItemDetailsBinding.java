/*
 * Exposes typed, final references to the views of the fragment_menu_item_details layout, including
 * a MenuItemButton and a VerticalRecyclerView. It also offers static factories to inflate the
 * layout or bind an existing tree. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, and those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_menu_item_details. As the class
 * is abstract, every instance returned is a subclass whose constructor supplies all eight views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.components.VerticalRecyclerView;
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.views.ProportionalImageView;

public abstract class FragmentMenuItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MenuItemButton addToCartButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final View scrimView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProportionalImageView toolbarImage;

  public FragmentMenuItemDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MenuItemButton addToCartButton, AppBarLayout appbar,
      CollapsingToolbarLayout collapsingToolbarLayout, ProgressBar progressBar,
      VerticalRecyclerView recyclerView, View scrimView, Toolbar toolbar,
      ProportionalImageView toolbarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrimView = scrimView;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentMenuItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the tree is neither attached nor sized by a container's layout
   * parameters.
   */
  @NonNull
  public static FragmentMenuItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMenuItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuItemDetailsBinding>inflateInternal(inflater, R.layout.fragment_menu_item_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, matching the one-argument overload above.
    return ViewDataBinding.<FragmentMenuItemDetailsBinding>inflateInternal(inflater, R.layout.fragment_menu_item_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result; the layout id tells data binding which binding to build for
    // view.
    return (FragmentMenuItemDetailsBinding)bind(component, view, R.layout.fragment_menu_item_details);
  }
}

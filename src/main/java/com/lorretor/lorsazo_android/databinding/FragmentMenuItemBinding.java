/*
 * Gives typed, final references to the views of the fragment_menu_item layout, plus static
 * factories that either inflate that layout or attach a binding to a tree already inflated from
 * it. The factories without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_menu_item. Because the class is abstract, each returned object is a subclass
 * whose constructor fills the nine view fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.views.ProportionalImageView;

public abstract class FragmentMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View scrimView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProportionalImageView toolbarImage;

  public FragmentMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addToCartButton, AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
      ProgressBar loadingIndicator, TextView priceTextView, RecyclerView recycler, View scrimView,
      Toolbar toolbar, ProportionalImageView toolbarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.loadingIndicator = loadingIndicator;
    this.priceTextView = priceTextView;
    this.recycler = recycler;
    this.scrimView = scrimView;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuItemBinding>inflateInternal(inflater, R.layout.fragment_menu_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuItemBinding>inflateInternal(inflater, R.layout.fragment_menu_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind, which builds the binding
    // that matches the layout id passed here.
    return (FragmentMenuItemBinding)bind(component, view, R.layout.fragment_menu_item);
  }
}

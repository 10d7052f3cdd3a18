/*
 * Pairs the views of one view_categories_tile layout with the CategoriesViewItem they show. The
 * inflate and bind factories get the binding through ViewDataBinding and pass a null binding
 * component. Callers then hand it an item through setViewItem. The subclass implements that method
 * and stores the item in mViewItem, which getViewItem returns.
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

import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem;

import com.lorretor.lorsazo_android.R;

/**
 * Binding of view_categories_tile: one category tile of the restaurant list's categories carousel,
 * its icon, icon background and title, with the CategoriesViewItem it shows.
 */
public abstract class ViewCategoriesTileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoriesTileIcon;

  @NonNull
  public final View categoriesTileIconBackground;

  @NonNull
  public final TextView categoriesTileTitle;

  /**
   * Holds the last item passed to setViewItem; it stays null until then, and getViewItem returns
   * null in that case.
   */
  @Nullable
  protected CategoriesViewItem mViewItem;

  public ViewCategoriesTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoriesTileIcon, View categoriesTileIconBackground, TextView categoriesTileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesTileIcon = categoriesTileIcon;
    this.categoriesTileIconBackground = categoriesTileIconBackground;
    this.categoriesTileTitle = categoriesTileTitle;
  }

  /**
   * The subclass stores the item in mViewItem and schedules a rebind so the title follows it.
   */
  public abstract void setViewItem(@Nullable CategoriesViewItem viewItem);

  @Nullable
  public CategoriesViewItem getViewItem() {
    return mViewItem;
  }

  @NonNull
  public static ViewCategoriesTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewCategoriesTileBinding>inflateInternal(inflater, R.layout.view_categories_tile, root, attachToRoot, null);
  }

  @NonNull
  public static ViewCategoriesTileBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and is not attached, so the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<ViewCategoriesTileBinding>inflateInternal(inflater, R.layout.view_categories_tile, null, false, null);
  }

  public static ViewCategoriesTileBinding bind(@NonNull View view) {
    return (ViewCategoriesTileBinding) bind(null, view, R.layout.view_categories_tile);
  }
}

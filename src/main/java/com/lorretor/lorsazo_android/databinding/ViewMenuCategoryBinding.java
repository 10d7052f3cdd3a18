/*
 * Abstract binding for a menu category row, exposing its chevron image, description and title
 * views as final fields. It also holds one MenuCategoryViewItem variable in mItem: getItem returns
 * it and subclasses define setItem. Static factories inflate R.layout.view_menu_category, with or
 * without a parent, or bind to an existing view of that layout. The overloads without a component
 * pass null.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurantdetails.ui.MenuCategoryViewItem;

import com.lorretor.lorsazo_android.R;

public abstract class ViewMenuCategoryBinding extends ViewDataBinding {

    public ViewMenuCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView chevron, TextView description, TextView title) {
        // The superclass keeps the root; the three view fields are set after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.chevron = chevron;
        this.description = description;
        this.title = title;
    }

    public final ImageView chevron;

    public final TextView description;

    public final TextView title;

    /**
     * Returns whatever setItem last stored, or null before any call.
     */
    public MenuCategoryViewItem getItem() {
        return mItem;
    }

    /**
     * The implementation decides what storing the item does to the views and the dirty state.
     */
    public abstract void setItem(MenuCategoryViewItem item);

    /**
     * attachToRoot true adds the row to root, while false only takes root's layout parameters.
     */
    public static ViewMenuCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewMenuCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot, Object component) {
        return (ViewMenuCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_menu_category, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the row detached.
     */
    public static ViewMenuCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewMenuCategoryBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewMenuCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_menu_category, null, false, component);
    }

    /**
     * The layout id passed on is what selects the binding type for the given view.
     */
    public static ViewMenuCategoryBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ViewMenuCategoryBinding bind(View view, Object component) {
        return (ViewMenuCategoryBinding)bind(component, view, R.layout.view_menu_category);
    }

    /**
     * Protected so the implementation's setItem can write it directly.
     */
    protected MenuCategoryViewItem mItem;
}

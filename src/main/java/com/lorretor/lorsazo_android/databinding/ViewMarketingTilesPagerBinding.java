/*
 * Abstract binding for a layout whose only named view is a ViewPager2, exposed as the final pager
 * field. Static factories inflate R.layout.view_marketing_tiles_pager with or without a parent, or
 * bind to an already inflated view of that layout. Each goes through the ViewDataBinding helpers.
 * The overloads without a component supply null.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorretor.lorsazo_android.R;

public abstract class ViewMarketingTilesPagerBinding extends ViewDataBinding {

    public ViewMarketingTilesPagerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ViewPager2 pager) {
        // The superclass keeps the root; pager is assigned once afterwards and never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    public final ViewPager2 pager;

    /**
     * attachToRoot true adds the inflated layout to root, while false only borrows root's layout
     * parameters.
     */
    public static ViewMarketingTilesPagerBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewMarketingTilesPagerBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot,
                                             Object component) {
        return (ViewMarketingTilesPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_marketing_tiles_pager, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the result is detached until a caller adds it.
     */
    public static ViewMarketingTilesPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static ViewMarketingTilesPagerBinding inflate(LayoutInflater inflater,
                                             Object component) {
        return (ViewMarketingTilesPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_marketing_tiles_pager, null, false, component);
    }
    /**
     * The layout id passed on is what selects the binding type for the given view.
     */
    public static ViewMarketingTilesPagerBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static ViewMarketingTilesPagerBinding bind(View view, Object component) {
        return (ViewMarketingTilesPagerBinding)bind(component, view, R.layout.view_marketing_tiles_pager);
    }
}

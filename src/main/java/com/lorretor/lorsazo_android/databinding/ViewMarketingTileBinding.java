/*
 * Abstract binding for the marketing tile layout. It exposes the tile's background image and score
 * text as final fields and offers static factories. The inflate overloads inflate
 * R.layout.view_marketing_tile, with or without a parent, through inflateInternal. bind wraps a
 * view already inflated from that layout. Overloads without a component pass null for it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewMarketingTileBinding extends ViewDataBinding {

    public ViewMarketingTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundImage, TextView scoreTextView) {
        // The superclass keeps the root view; the view fields are set after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.scoreTextView = scoreTextView;
    }

    public final ImageView backgroundImage;

    public final TextView scoreTextView;

    /**
     * Following LayoutInflater rules, attachToRoot true adds the tile to root, while false uses
     * root only for layout parameters.
     */
    public static ViewMarketingTileBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewMarketingTileBinding inflate(LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot, Object component) {
        return (ViewMarketingTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_marketing_tile, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the tile is not attached anywhere and gets no parent layout
     * parameters.
     */
    public static ViewMarketingTileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewMarketingTileBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewMarketingTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_marketing_tile, null, false, component);
    }

    /**
     * The layout id passed on is what selects the binding type for the given view.
     */
    public static ViewMarketingTileBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ViewMarketingTileBinding bind(View view, Object component) {
        return (ViewMarketingTileBinding)bind(component, view, R.layout.view_marketing_tile);
    }
}

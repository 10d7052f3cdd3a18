/*
 * Declares the empty-favourites layout's button, icon and two text views, a click Consumer
 * variable, and the factories that inflate that layout or attach to it. Unlike the overloads in
 * ViewFavouriteTileBinding, the inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Whatever default component the app has registered is
 * therefore handed to the binding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFavouritesEmptyBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton browseRestaurantsBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icFav;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFavSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFavTitle;

    /**
     * Holds the Consumer last given to setBrowseClicked; it is null until set, and
     * getBrowseClicked returns it.
     */
    @Nullable
    protected io.reactivex.functions.Consumer mBrowseClicked;

    /**
     * Views arrive already cast and are stored once in final fields; _localFieldCount goes to the
     * base class.
     */
    public ViewFavouritesEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton browseRestaurantsBtn
        , androidx.appcompat.widget.AppCompatImageView icFav
        , androidx.appcompat.widget.AppCompatTextView tvFavSubtitle
        , androidx.appcompat.widget.AppCompatTextView tvFavTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.browseRestaurantsBtn = browseRestaurantsBtn;
        this.icFav = icFav;
        this.tvFavSubtitle = tvFavSubtitle;
        this.tvFavTitle = tvFavTitle;
    }

    @NonNull
    public static ViewFavouritesEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null if none was registered, and it is passed along unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewFavouritesEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewFavouritesEmptyBinding) ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_favourites_empty, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFavouritesEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewFavouritesEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewFavouritesEmptyBinding) ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_favourites_empty, null, false, component);
    }
    @NonNull
    public static ViewFavouritesEmptyBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from view_favourites_empty, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewFavouritesEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFavouritesEmptyBinding) ViewDataBinding.bind(component, view, com.lorretor.lorsazo_android.R.layout.view_favourites_empty);
    }

    /**
     * The concrete subclass decides how the Consumer reaches the browse button; null is accepted.
     */
    public abstract void setBrowseClicked(@Nullable io.reactivex.functions.Consumer BrowseClicked);
    @Nullable
    public io.reactivex.functions.Consumer getBrowseClicked() {
        return mBrowseClicked;
    }
}

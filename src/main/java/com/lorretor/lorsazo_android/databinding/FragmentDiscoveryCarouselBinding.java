/*
 * Declares the carousel layout's typed view handles and the static factories that create them.
 * inflate builds a new view tree from the carousel layout, and bind wraps a view that is already
 * inflated; both pass the carousel layout id to the ViewDataBinding base class. Unlike the
 * edit-account and email bindings, the overloads without a component pass null rather than the
 * default component. The layout declares no variables, so this binding only exposes views, each
 * set once in the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentDiscoveryCarouselBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView carouselItems;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline carouselLeftGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline carouselRightGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView carouselSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView carouselTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout carouselViewAll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView viewAllIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView viewAllText;

    /**
     * The subclass supplies each view already cast from its mapped slot. The parameter order here
     * must match those casts. Several parameters share a type, such as the two guidelines and the
     * three text views, so a mismatch would swap views without a type error.
     */
    public FragmentDiscoveryCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView carouselItems
        , androidx.constraintlayout.widget.Guideline carouselLeftGuideline
        , androidx.constraintlayout.widget.Guideline carouselRightGuideline
        , androidx.appcompat.widget.AppCompatTextView carouselSubtitle
        , androidx.appcompat.widget.AppCompatTextView carouselTitle
        , androidx.constraintlayout.widget.ConstraintLayout carouselViewAll
        , androidx.appcompat.widget.AppCompatImageView viewAllIcon
        , androidx.appcompat.widget.AppCompatTextView viewAllText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselItems = carouselItems;
        this.carouselLeftGuideline = carouselLeftGuideline;
        this.carouselRightGuideline = carouselRightGuideline;
        this.carouselSubtitle = carouselSubtitle;
        this.carouselTitle = carouselTitle;
        this.carouselViewAll = carouselViewAll;
        this.viewAllIcon = viewAllIcon;
        this.viewAllText = viewAllText;
    }
    /**
     * Passes null as the component. The carousel implementation accepts this because it never
     * checks or reads a binding component.
     */
    public static FragmentDiscoveryCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Every inflate overload ends here. root and attachToRoot keep their LayoutInflater meaning,
     * and the base result is cast to this type.
     */
    @Deprecated
    public static FragmentDiscoveryCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDiscoveryCarouselBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discovery_carousel, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view itself.
     */
    public static FragmentDiscoveryCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentDiscoveryCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDiscoveryCarouselBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discovery_carousel, null, false, component);
    }

    /**
     * Takes a view already inflated from the carousel layout. The layout id passed to the base
     * class selects which binding is built for it.
     */
    public static FragmentDiscoveryCarouselBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentDiscoveryCarouselBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentDiscoveryCarouselBinding)bind(component, view, R.layout.fragment_discovery_carousel);
    }

}

/*
 * Holds fixed references to the five views of the restaurant detail offer banner layout, and
 * offers static methods that either inflate that layout or attach to a view already inflated from
 * it. The short `inflate` and `bind` overloads pass a null component to the component-taking
 * overloads. Those overloads hand the layout resource id to the `ViewDataBinding` helpers, which
 * build the binding for that layout. The view fields are final, so each one keeps the view it was
 * given at construction.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

@SuppressWarnings("deprecation")
public abstract class FragmentRestaurantDetailOfferBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView restaurantDetailOfferBannerFragmentChevronImage;

    @NonNull
    public final TextView restaurantDetailOfferBannerFragmentExtraOfferText;

    @NonNull
    public final AppCompatImageView restaurantDetailOfferBannerFragmentOfferImage;

    @NonNull
    public final ConstraintLayout restaurantDetailOfferBannerFragmentOfferLayout;

    @NonNull
    public final TextView restaurantDetailOfferBannerFragmentOfferText;

    /**
     * The subclass finds the views in the inflated hierarchy and passes them in;
     * `_localFieldCount` goes unchanged to `ViewDataBinding`.
     */
    public FragmentRestaurantDetailOfferBannerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView restaurantDetailOfferBannerFragmentChevronImage,
            TextView restaurantDetailOfferBannerFragmentExtraOfferText,
            AppCompatImageView restaurantDetailOfferBannerFragmentOfferImage,
            ConstraintLayout restaurantDetailOfferBannerFragmentOfferLayout,
            TextView restaurantDetailOfferBannerFragmentOfferText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.restaurantDetailOfferBannerFragmentChevronImage = restaurantDetailOfferBannerFragmentChevronImage;
        this.restaurantDetailOfferBannerFragmentExtraOfferText = restaurantDetailOfferBannerFragmentExtraOfferText;
        this.restaurantDetailOfferBannerFragmentOfferImage = restaurantDetailOfferBannerFragmentOfferImage;
        this.restaurantDetailOfferBannerFragmentOfferLayout = restaurantDetailOfferBannerFragmentOfferLayout;
        this.restaurantDetailOfferBannerFragmentOfferText = restaurantDetailOfferBannerFragmentOfferText;
    }

    @NonNull
    public static FragmentRestaurantDetailOfferBannerBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies a null component, so no custom binding component is attached to the result.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static FragmentRestaurantDetailOfferBannerBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id is what ties this binding to the banner layout. The new view joins `root`
        // only when `attachToRoot` is true.
        return ViewDataBinding.<FragmentRestaurantDetailOfferBannerBinding>inflateInternal(inflater, R.layout.fragment_restaurant_detail_offer_banner, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRestaurantDetailOfferBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload taking an `Object` component, with null as that
        // component.
        return inflate(inflater, null);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static FragmentRestaurantDetailOfferBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the returned root view has no parent, so the caller must
        // add it to a hierarchy.
        return ViewDataBinding.<FragmentRestaurantDetailOfferBannerBinding>inflateInternal(inflater, R.layout.fragment_restaurant_detail_offer_banner, null, false, component);
    }

    @NonNull
    public static FragmentRestaurantDetailOfferBannerBinding bind(@NonNull View view) {
        // Delegates with a null component, in the same way as the inflate overloads.
        return bind(view, null);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static FragmentRestaurantDetailOfferBannerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because the base `bind` returns `ViewDataBinding`. The view is
        // expected to be the root of the banner layout.
        return (FragmentRestaurantDetailOfferBannerBinding)bind(component, view, R.layout.fragment_restaurant_detail_offer_banner);
    }
}

/*
 * Exposes typed references to the views of the view_splash_screen_restaurants layout, plus the
 * static entry points that create a binding for it. The three public factory methods first touch
 * the default binding component. They then delegate to the deprecated overloads with a null
 * component, and those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's resource id. The concrete subclass supplies every view through the constructor, so each
 * field is fixed once the binding is built.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSplashScreenRestaurantsBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressSplash;

    @NonNull
    public final View guidelineHeader;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ConstraintLayout ilaView;

    @NonNull
    public final ImageView logoImage;

    /**
     * Called by the implementation with views already pulled out of the mapped bindings array; the
     * local field count is passed straight through to ViewDataBinding.
     */
    public ViewSplashScreenRestaurantsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView addressSplash, View guidelineHeader, Guideline guidelineRight, ConstraintLayout ilaView
            , ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressSplash = addressSplash;
        this.guidelineHeader = guidelineHeader;
        this.guidelineRight = guidelineRight;
        this.ilaView = ilaView;
        this.logoImage = logoImage;
    }

    @NonNull
    public static ViewSplashScreenRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure DataBindingUtil is initialized.
        DataBindingUtil.getDefaultComponent();
        // Resolves to the deprecated two-argument overload, so the layout is inflated with no
        // parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewSplashScreenRestaurantsBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes null as the component after touching the default one, so the binding is created
        // without a component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewSplashScreenRestaurantsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewSplashScreenRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Deprecated Object synthetic) {
        // The cast relies on ViewDataBinding returning the binding registered for
        // R.layout.view_splash_screen_restaurants.
        return (ViewSplashScreenRestaurantsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_splash_screen_restaurants, root, attachToRoot, synthetic);
    }

    @Deprecated
    @NonNull
    public static ViewSplashScreenRestaurantsBinding inflate(@NonNull LayoutInflater inflater
            , @Deprecated Object synthetic) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return (ViewSplashScreenRestaurantsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_splash_screen_restaurants, null, false, synthetic);
    }

    @Deprecated
    @NonNull
    public static ViewSplashScreenRestaurantsBinding bind(@NonNull View view, @Deprecated Object synthetic) {
        // Wraps a view that is already inflated instead of creating one; the cast only succeeds
        // for a view from this layout.
        return (ViewSplashScreenRestaurantsBinding) ViewDataBinding.bind(synthetic, view, R.layout.view_splash_screen_restaurants);
    }
}

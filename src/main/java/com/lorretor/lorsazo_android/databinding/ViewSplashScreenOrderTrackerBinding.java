/*
 * Typed holder for the view_splash_screen_order_tracker layout. It exposes three view fields, each
 * set once by the constructor, and static inflate and bind entry points that resolve that layout
 * through ViewDataBinding and cast the result to this type. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Every path
 * therefore ends in inflateInternal or bind with the same layout id.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSplashScreenOrderTrackerBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned only by the constructor, so a binding always refers
     * to the same views.
     */
    @NonNull
    public final ImageView animationImage;
    @NonNull
    public final CoordinatorLayout ilaView;
    @NonNull
    public final ImageView logoImage;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * binding tracks.
     */
    public ViewSplashScreenOrderTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView animationImage, CoordinatorLayout ilaView, ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationImage = animationImage;
        this.ilaView = ilaView;
        this.logoImage = logoImage;
    }

    @NonNull
    public static ViewSplashScreenOrderTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the inflated view is parented according to root and
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSplashScreenOrderTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a null root, LayoutInflater ignores attachToRoot and returns the view unparented.
        return ViewDataBinding.<ViewSplashScreenOrderTrackerBinding>inflateInternal(inflater, R.layout.view_splash_screen_order_tracker, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSplashScreenOrderTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSplashScreenOrderTrackerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ViewSplashScreenOrderTrackerBinding>inflateInternal(inflater, R.layout.view_splash_screen_order_tracker, null, false, component);
    }

    /**
     * For a view already inflated from this layout; uses the default component.
     */
    public static ViewSplashScreenOrderTrackerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSplashScreenOrderTrackerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the view.
        return (ViewSplashScreenOrderTrackerBinding)bind(component, view, R.layout.view_splash_screen_order_tracker);
    }
}

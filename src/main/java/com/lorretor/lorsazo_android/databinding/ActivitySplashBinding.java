/*
 * Holds typed references to the splash layout's two views, a Lottie animation view and an image
 * view, and offers static factories that inflate or bind that layout. The inflate and bind
 * overloads without a component pass null to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_splash, and the
 * concrete subclass fills the fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorretor.lorsazo_android.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationImage;
    @NonNull
    public final ImageView logoImage;

    /**
     * The fields are final and set only here, so a binding points at the same views for its whole
     * life; _localFieldCount goes up to ViewDataBinding unchanged.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationImage,
            ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationImage = animationImage;
        this.logoImage = logoImage;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null component to the two-argument overload, so the layout is inflated with no
        // parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * Expects a view already inflated from activity_splash; ViewDataBinding.bind resolves the
     * binding for that layout id.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySplashBinding) ViewDataBinding.bind(component, view, R.layout.activity_splash);
    }
}

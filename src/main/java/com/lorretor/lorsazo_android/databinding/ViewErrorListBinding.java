/*
 * Declares the binding for the view_error_list layout, exposing the center guideline, the
 * empty-state panel and the go-back button. It also holds an Observable<Boolean> and an RxJava
 * Consumer whose setters a subclass implements. Each non-deprecated factory passes
 * DataBindingUtil's default component into the deprecated overloads, which call inflateInternal or
 * the library's bind with the layout id.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public abstract class ViewErrorListBinding extends ViewDataBinding {
    @NonNull
    public final View fcCenterGuideline;
    @NonNull
    public final ConstraintLayout fcEmptyState;
    @NonNull
    public final MaterialButton fcGoBackToRestaurants;

    /**
     * An Observable rather than a plain Boolean, handed whole to the visibility adapter instead of
     * being read here.
     */
    @Bindable
    protected Observable<Boolean> mEnabled;

    /**
     * Raw Consumer type; the subclass passes it to a click-listener adapter for the go-back
     * button.
     */
    @Bindable
    protected Consumer mRetryClicked;

    public ViewErrorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View fcCenterGuideline, ConstraintLayout fcEmptyState,
            MaterialButton fcGoBackToRestaurants) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fcCenterGuideline = fcCenterGuideline;
        this.fcEmptyState = fcEmptyState;
        this.fcGoBackToRestaurants = fcGoBackToRestaurants;
    }

    public abstract void setEnabled(@Nullable Observable<Boolean> enabled);

    @Nullable
    public Observable<Boolean> getEnabled() {
        return mEnabled;
    }

    public abstract void setRetryClicked(@Nullable Consumer retryClicked);

    @Nullable
    public Consumer getRetryClicked() {
        return mRetryClicked;
    }

    @NonNull
    public static ViewErrorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed. The Impl constructor still
        // requires that component to provide a ViewBindingAdapter.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewErrorListBinding inflate(@NonNull LayoutInflater inflater) {
        // No root is given, so the view is inflated unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewErrorListBinding bind(@NonNull View view) {
        // Binding an existing view takes the same default component as the inflate paths.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewErrorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root immediately.
        return ViewDataBinding.<ViewErrorListBinding>inflateInternal(inflater, R.layout.view_error_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewErrorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewErrorListBinding>inflateInternal(inflater, R.layout.view_error_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewErrorListBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view of this layout and casts it to this type.
        return (ViewErrorListBinding)bind(component, view, R.layout.view_error_list);
    }
}

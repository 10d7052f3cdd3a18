/*
 * Declares a handle for the view_snackbar layout, holding its two views, snackbarFlag and
 * snackbarMessage. It binds no variables, so the handle only gives typed access to those views.
 * The static inflate and bind methods pass the layout id to ViewDataBinding and cast the result,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSnackbarBinding extends ViewDataBinding {
    @NonNull
    public final View snackbarFlag;
    @NonNull
    public final AppCompatTextView snackbarMessage;

    /**
     * Keeps the two views a subclass resolved from the layout. _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    public ViewSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View snackbarFlag, AppCompatTextView snackbarMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.snackbarFlag = snackbarFlag;
        this.snackbarMessage = snackbarMessage;
    }

    /**
     * With attachToRoot true, the view is added to root. With it false, root at most supplies
     * layout parameters.
     */
    @NonNull
    public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewSnackbarBinding) ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_snackbar, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned view is not attached anywhere.
     */
    @NonNull
    public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewSnackbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_snackbar, null, false, component);
    }
    /**
     * Wraps a view already inflated from view_snackbar instead of inflating a new one.
     */
    @NonNull
    public static ViewSnackbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSnackbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSnackbarBinding)bind(component, view, com.lorretor.lorsazo_android.R.layout.view_snackbar);
    }
}

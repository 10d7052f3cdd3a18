/*
 * Holds the one TextView of the hazard-message layout and offers static ways to inflate it or
 * attach to an existing view; there are no bindable variables. Each overload without a component
 * argument passes null rather than DataBindingUtil's default component, so a component is used
 * only when a caller supplies one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewHazardMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView vHazardMessage;

    public ViewHazardMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView vHazardMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        // The text view is the layout's root and is exposed directly, so callers set its text
        // themselves.
        this.vHazardMessage = vHazardMessage;
    }

    @NonNull
    public static ViewHazardMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ViewHazardMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_hazard_message; with attachToRoot true, the view is added to root before
        // the binding is returned.
        return ViewDataBinding.<ViewHazardMessageBinding>inflateInternal(inflater, R.layout.view_hazard_message, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHazardMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewHazardMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the root gets no layout params from a parent and stays detached.
        return ViewDataBinding.<ViewHazardMessageBinding>inflateInternal(inflater, R.layout.view_hazard_message, null, false, component);
    }
    public static ViewHazardMessageBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static ViewHazardMessageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from view_hazard_message.
        return (ViewHazardMessageBinding)bind(component, view, R.layout.view_hazard_message);
    }
}

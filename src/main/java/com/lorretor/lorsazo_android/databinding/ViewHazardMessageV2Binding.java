/*
 * Holds the single TextView of the view_hazard_message_v2 layout and gives static inflate and bind
 * entry points. It matches the first hazard-message binding field for field but is tied to its own
 * layout resource. There are no bindable variables, and overloads without a component pass null
 * rather than the default component.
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

public abstract class ViewHazardMessageV2Binding extends ViewDataBinding {

    @NonNull
    public final TextView vHazardMessage;

    public ViewHazardMessageV2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView vHazardMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vHazardMessage = vHazardMessage;
    }

    @NonNull
    public static ViewHazardMessageV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ViewHazardMessageV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; otherwise root, when given,
        // only supplies layout params.
        return ViewDataBinding.<ViewHazardMessageV2Binding>inflateInternal(inflater, R.layout.view_hazard_message_v2, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHazardMessageV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewHazardMessageV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the returned root detached, with no parent-derived layout
        // params.
        return ViewDataBinding.<ViewHazardMessageV2Binding>inflateInternal(inflater, R.layout.view_hazard_message_v2, null, false, component);
    }
    public static ViewHazardMessageV2Binding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static ViewHazardMessageV2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from view_hazard_message_v2, not from the first
        // hazard layout.
        return (ViewHazardMessageV2Binding)bind(component, view, R.layout.view_hazard_message_v2);
    }
}

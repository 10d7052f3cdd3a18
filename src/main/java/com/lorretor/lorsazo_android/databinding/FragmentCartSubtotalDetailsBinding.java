/*
 * Gives typed access to the fragment_cart_subtotal_details layout, whose one named view is a
 * ComposeView host. Callers either inflate the layout through an inflate overload or attach to a
 * view already inflated from it through bind. Every path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_cart_subtotal_details, and the subclass built
 * there fills subtotalContainer.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentCartSubtotalDetailsBinding extends ViewDataBinding {
    /**
     * Compose host for the subtotal content; final, so it is set once in the constructor from the
     * view the subclass finds by id.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView subtotalContainer;

    /**
     * Only subclasses call this; _localFieldCount is the number of observable fields
     * ViewDataBinding tracks, and the subclass here passes 0.
     */
    protected FragmentCartSubtotalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView subtotalContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtotalContainer = subtotalContainer;
    }

    @NonNull
    public static FragmentCartSubtotalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument form with
        // DataBindingUtil.getDefaultComponent(), so callers need not pass a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCartSubtotalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCartSubtotalDetailsBinding>inflateInternal(inflater, R.layout.fragment_cart_subtotal_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCartSubtotalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The two-argument form it reaches passes a null parent and attachToRoot false, so the
        // returned root has no parent and no parent-derived layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCartSubtotalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCartSubtotalDetailsBinding>inflateInternal(inflater, R.layout.fragment_cart_subtotal_details, null, false, component);
    }

    @NonNull
    public static FragmentCartSubtotalDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCartSubtotalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCartSubtotalDetailsBinding) bind(component, view, R.layout.fragment_cart_subtotal_details);
    }
}

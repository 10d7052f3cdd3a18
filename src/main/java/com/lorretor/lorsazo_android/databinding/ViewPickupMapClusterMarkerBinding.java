/*
 * Wraps view_pickup_map_cluster_marker, whose single exposed view is the TextView textViewCount.
 * Static factories either inflate that layout or bind an existing view from it. The public
 * overloads pass a null component to the deprecated overloads, which give the layout id to
 * ViewDataBinding.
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

public abstract class ViewPickupMapClusterMarkerBinding extends ViewDataBinding {

    @NonNull
    public final TextView textViewCount;

    /**
     * The subclass passes in the TextView it found; _localFieldCount is how many observable fields
     * the base class tracks.
     */
    public ViewPickupMapClusterMarkerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView textViewCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewCount = textViewCount;
    }

    /**
     * attachToRoot true adds the marker view to root; false uses root only for layout parameters.
     */
    @NonNull
    public static ViewPickupMapClusterMarkerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * No parent is given, so the view stays detached.
     */
    @NonNull
    public static ViewPickupMapClusterMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * The view must come from this same layout, or the cast in the component overload fails.
     */
    @NonNull
    public static ViewPickupMapClusterMarkerBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewPickupMapClusterMarkerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // A null component means the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_pickup_map_cluster_marker, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewPickupMapClusterMarkerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewPickupMapClusterMarkerBinding>inflateInternal(inflater, R.layout.view_pickup_map_cluster_marker, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewPickupMapClusterMarkerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Narrows the base ViewDataBinding result to this layout's type.
        return (ViewPickupMapClusterMarkerBinding)bind(component, view, R.layout.view_pickup_map_cluster_marker);
    }
}

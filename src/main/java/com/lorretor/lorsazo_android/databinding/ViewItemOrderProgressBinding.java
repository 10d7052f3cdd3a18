/*
 * Declares the binding for the view_item_order_progress layout. Its fields are the achieved image
 * and the number text view, and it holds a single OrderProgressCheckMark state whose setter a
 * subclass implements. The non-deprecated factories pass a null component into the deprecated
 * overloads, which call inflateInternal or the library's bind with this layout id.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.profile.ui.progress.OrderProgressCheckMark;

import com.lorretor.lorsazo_android.R;

public abstract class ViewItemOrderProgressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewAchieved;
    @NonNull
    public final TextView textViewNumber;

    /**
     * One object carries every value the layout shows, so the subclass rebinds all its views
     * whenever it is set.
     */
    @Bindable
    protected OrderProgressCheckMark mState;

    /**
     * The views arrive already found, so the constructor only stores them; their order must match
     * the subclass's slot casts.
     */
    public ViewItemOrderProgressBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageViewAchieved, TextView textViewNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewAchieved = imageViewAchieved;
        this.textViewNumber = textViewNumber;
    }

    public abstract void setState(@Nullable OrderProgressCheckMark state);

    @Nullable
    public OrderProgressCheckMark getState() {
        return mState;
    }

    @NonNull
    public static ViewItemOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component; with attachToRoot true, the view is added to root at
        // once.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewItemOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, unattached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewItemOrderProgressBinding bind(@NonNull View view) {
        // Looks up the binding for an existing view of this layout and casts it to this type.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewItemOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewItemOrderProgressBinding>inflateInternal(inflater, R.layout.view_item_order_progress, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewItemOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewItemOrderProgressBinding>inflateInternal(inflater, R.layout.view_item_order_progress, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewItemOrderProgressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewItemOrderProgressBinding)bind(component, view, R.layout.view_item_order_progress);
    }
}

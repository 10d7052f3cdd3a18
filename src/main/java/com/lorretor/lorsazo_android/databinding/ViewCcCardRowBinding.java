/*
 * Gives typed access to the card-number text, card-type icon and delete icon of a view_cc_card_row
 * layout. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * that layout id. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads that take one.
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

public abstract class ViewCcCardRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView vcccrCardNumber;

    @NonNull
    public final android.widget.ImageView vcccrCardTypeIcon;

    @NonNull
    public final android.widget.ImageView vcccrDelete;

    /**
     * Only subclasses build this; the three views arrive already found in the inflated layout.
     */
    protected ViewCcCardRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView vcccrCardNumber, android.widget.ImageView vcccrCardTypeIcon, android.widget.ImageView vcccrDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vcccrCardNumber = vcccrCardNumber;
        this.vcccrCardTypeIcon = vcccrCardTypeIcon;
        this.vcccrDelete = vcccrDelete;
    }

    @NonNull
    public static ViewCcCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCcCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ViewCcCardRowBinding>inflateInternal(inflater, R.layout.view_cc_card_row, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCcCardRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCcCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<ViewCcCardRowBinding>inflateInternal(inflater, R.layout.view_cc_card_row, null, false, component);
    }

    @NonNull
    public static ViewCcCardRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCcCardRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a view_cc_card_row layout.
        return (ViewCcCardRowBinding) bind(component, view, R.layout.view_cc_card_row);
    }
}

/*
 * Gives typed access to the country-name text of a view_cc_country_row layout. The overloads
 * without a component argument forward DataBindingUtil's default component to deprecated
 * overloads, which call ViewDataBinding's inflateInternal or bind with that layout id.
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

public abstract class ViewCcCountryRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView vccrCountryName;

    /**
     * Only subclasses build this; the text view arrives already found in the inflated layout.
     */
    protected ViewCcCountryRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView vccrCountryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vccrCountryName = vccrCountryName;
    }

    @NonNull
    public static ViewCcCountryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCcCountryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still supplies layout parameters but the row is not added
        // to it.
        return ViewDataBinding.<ViewCcCountryRowBinding>inflateInternal(inflater, R.layout.view_cc_country_row, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCcCountryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCcCountryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned row is detached.
        return ViewDataBinding.<ViewCcCountryRowBinding>inflateInternal(inflater, R.layout.view_cc_country_row, null, false, component);
    }

    @NonNull
    public static ViewCcCountryRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCcCountryRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a view_cc_country_row layout.
        return (ViewCcCountryRowBinding) bind(component, view, R.layout.view_cc_country_row);
    }
}

/*
 * Exposes the views of the view_ot_vendor_registration layout as typed final fields, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. The
 * public inflate and bind overloads pass a null component to the deprecated overloads, which give
 * the layout resource id to ViewDataBinding. Because this class is abstract, the object returned
 * is always a concrete subclass that fills the fields through the constructor. No bindable
 * variables are declared, so the binding only gives access to views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewOtVendorRegistrationBinding extends ViewDataBinding {

    @NonNull
    public final Group alcoholGroup;

    @NonNull
    public final TextView alcoholTitle;

    @NonNull
    public final Group gstGroup;

    @NonNull
    public final TextView gstTitle;

    @NonNull
    public final TextView votAlcoholLicense;

    @NonNull
    public final TextView votVendorRegistration;

    /**
     * Receives views the subclass has already found in the inflated tree; _localFieldCount tells
     * the base class how many observable fields it must track.
     */
    public ViewOtVendorRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group alcoholGroup, TextView alcoholTitle, Group gstGroup, TextView gstTitle,
        TextView votAlcoholLicense, TextView votVendorRegistration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alcoholGroup = alcoholGroup;
        this.alcoholTitle = alcoholTitle;
        this.gstGroup = gstGroup;
        this.gstTitle = gstTitle;
        this.votAlcoholLicense = votAlcoholLicense;
        this.votVendorRegistration = votVendorRegistration;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root; when false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ViewOtVendorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewOtVendorRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root view is neither attached nor given layout parameters
        // from a parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewOtVendorRegistrationBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewOtVendorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates R.layout.view_ot_vendor_registration and returns the binding created for it; a
        // null component means the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_ot_vendor_registration, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewOtVendorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewOtVendorRegistrationBinding>inflateInternal(inflater, R.layout.view_ot_vendor_registration, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewOtVendorRegistrationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding, so the cast narrows it to this layout's
        // type.
        return (ViewOtVendorRegistrationBinding)bind(component, view, R.layout.view_ot_vendor_registration);
    }
}

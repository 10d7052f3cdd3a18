/*
 * Gives typed access to the view_saved_add_address_row layout, whose only exposed child is the
 * vsaAdd image. The static inflate and bind methods pass that layout resource to ViewDataBinding
 * and cast the result to this type. The overloads without a component forward a null one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSavedAddAddressRowBinding extends ViewDataBinding {

    public final ImageView vsaAdd;

    public ViewSavedAddAddressRowBinding(Object component, View view, int localFieldCount, ImageView vsaAdd)
    {
        super(component, view, localFieldCount);
        // Set once, so the binding refers to this image for its whole life.
        this.vsaAdd = vsaAdd;
    }

    public static ViewSavedAddAddressRowBinding inflate(LayoutInflater layoutInflater) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        // Leads to a null parent with attach false, so the root is not added to any hierarchy.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ViewSavedAddAddressRowBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ViewSavedAddAddressRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_saved_add_address_row, null, false, component);
    }

    public static ViewSavedAddAddressRowBinding bind(View view) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        // Wraps a view already inflated from this layout instead of creating one.
        return bind(view, null);
    }

    @Deprecated
    public static ViewSavedAddAddressRowBinding bind(View view, Object component) {
        return (ViewSavedAddAddressRowBinding) ViewDataBinding.bind(component, view, R.layout.view_saved_add_address_row);
    }

    public static ViewSavedAddAddressRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ViewSavedAddAddressRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // If attachToParent is false, viewGroup only supplies layout parameters and the caller
        // adds the root.
        return (ViewSavedAddAddressRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_saved_add_address_row, viewGroup, attachToParent, component);
    }
}

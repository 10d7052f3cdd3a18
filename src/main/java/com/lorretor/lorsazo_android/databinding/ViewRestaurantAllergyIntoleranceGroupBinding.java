/*
 * Gives typed access to the views of the view_restaurant_allergy_intolerance_group layout: a close
 * button, plus a title and description text for allergies and for contactless. The static inflate
 * and bind methods pass that layout resource to ViewDataBinding, which creates the binding, and
 * cast the result to this type. Each entry point without a component argument forwards to its
 * deprecated twin with a null component. The constructor stores the child views in public final
 * fields, so callers reach them through these fields instead of looking them up by ID.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class ViewRestaurantAllergyIntoleranceGroupBinding extends ViewDataBinding {

    public final MaterialButton closeButton;
    public final TextView descriptionAllergy;
    public final TextView descriptionContactless;
    public final TextView titleAllergy;
    public final TextView titleContactless;

    public ViewRestaurantAllergyIntoleranceGroupBinding(Object component, View view, int localFieldCount, MaterialButton closeButton, TextView descriptionAllergy, TextView descriptionContactless, TextView titleAllergy, TextView titleContactless)
    {
        super(component, view, localFieldCount);
        // The fields are final and set only here, so a binding points at the same views for its
        // whole life and a new layout needs a new binding.
        this.closeButton = closeButton; this.descriptionAllergy = descriptionAllergy; this.descriptionContactless = descriptionContactless; this.titleAllergy = titleAllergy; this.titleContactless = titleContactless;
    }

    public static ViewRestaurantAllergyIntoleranceGroupBinding inflate(LayoutInflater layoutInflater) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        // Passes a null component; the next overload then inflates with a null parent and attach
        // false.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ViewRestaurantAllergyIntoleranceGroupBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With no parent, the root is inflated without parent layout params and is not added to
        // any hierarchy, so the caller must add it.
        return (ViewRestaurantAllergyIntoleranceGroupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_restaurant_allergy_intolerance_group, null, false, component);
    }

    public static ViewRestaurantAllergyIntoleranceGroupBinding bind(View view) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewRestaurantAllergyIntoleranceGroupBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ViewRestaurantAllergyIntoleranceGroupBinding) ViewDataBinding.bind(component, view, R.layout.view_restaurant_allergy_intolerance_group);
    }

    public static ViewRestaurantAllergyIntoleranceGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ViewRestaurantAllergyIntoleranceGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // When attachToParent is true the new root is added to viewGroup; when false, viewGroup
        // only supplies layout parameters.
        return (ViewRestaurantAllergyIntoleranceGroupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_restaurant_allergy_intolerance_group, viewGroup, attachToParent, component);
    }
}

/*
 * Gives typed access to the views of the view_restaurant_sort_row layout (an option label, a radio
 * button and two guidelines) and holds the SortOptionRow that fills them. The static inflate and
 * bind methods pass that layout resource to ViewDataBinding and cast the result to this type.
 * Overloads without a component forward a null one. A subclass's setRow writes the protected mRow
 * field, and getRow returns it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurants.ui.filter.SortOptionRow;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lorretor.lorsazo_android.R;

public abstract class ViewRestaurantSortRowBinding extends ViewDataBinding {

    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final TextView optionName;
    /**
     * executeBindings never writes this button, so its checked state is left to callers.
     */
    public final MaterialRadioButton radioSelected;
    /**
     * Null until setRow runs; a null row gives a null label and passes false for the divider flag.
     */
    protected SortOptionRow mRow;

    /**
     * Implementations must store the row and schedule a rebind, so that the label and divider
     * follow it.
     */
    public abstract void setRow(SortOptionRow sortOptionRow);

    public ViewRestaurantSortRowBinding(Object component, View view, int localFieldCount, Guideline guidelineLeft, Guideline guidelineRight, TextView optionName, MaterialRadioButton radioSelected)
    {
        super(component, view, localFieldCount);
        this.guidelineLeft = guidelineLeft; this.guidelineRight = guidelineRight; this.optionName = optionName; this.radioSelected = radioSelected;
    }

    public static ViewRestaurantSortRowBinding inflate(LayoutInflater layoutInflater) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ViewRestaurantSortRowBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Null parent and attach false: the inflated root is not added to any hierarchy.
        return (ViewRestaurantSortRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_restaurant_sort_row, null, false, component);
    }

    public static ViewRestaurantSortRowBinding bind(View view) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewRestaurantSortRowBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout.
        return (ViewRestaurantSortRowBinding) ViewDataBinding.bind(component, view, R.layout.view_restaurant_sort_row);
    }

    public static ViewRestaurantSortRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ViewRestaurantSortRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // When attachToParent is false, viewGroup only supplies layout parameters.
        return (ViewRestaurantSortRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_restaurant_sort_row, viewGroup, attachToParent, component);
    }

    public SortOptionRow getRow() {
        return this.mRow;
    }
}

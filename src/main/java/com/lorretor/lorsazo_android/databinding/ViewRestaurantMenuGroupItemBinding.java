/*
 * Gives typed access to the views of the view_restaurant_menu_group_item layout and holds the
 * GroupHeaderRow that supplies their content. The static inflate and bind methods pass that layout
 * resource to ViewDataBinding and cast the result to this type. The overloads without a component
 * forward a null one. A subclass's setStub writes the protected mStub field and getStub reads it
 * back. The name text, the description text, and the visibility of the description and an icon
 * come from that row when bindings execute.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow;

import com.lorretor.lorsazo_android.R;

public abstract class ViewRestaurantMenuGroupItemBinding extends ViewDataBinding {

    /**
     * The barrier and the four guidelines are exposed only for layout use; executeBindings never
     * writes to them.
     */
    public final Barrier barrier;
    public final TextView description;
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final TextView name;
    /**
     * Null until setStub runs; a null row leads executeBindings to set null text and pass false
     * for both visibility flags.
     */
    protected RestaurantDetailRow.GroupHeaderRow mStub;

    /**
     * Implementations must store the row and also schedule a rebind; storing alone would leave the
     * views showing the previous row.
     */
    public abstract void setStub(RestaurantDetailRow.GroupHeaderRow groupHeaderRow);

    public ViewRestaurantMenuGroupItemBinding(Object component, View view, int localFieldCount, Barrier barrier, TextView description, Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, TextView name)
    {
        super(component, view, localFieldCount);
        this.barrier = barrier; this.description = description; this.guidelineBottom = guidelineBottom; this.guidelineEnd = guidelineEnd; this.guidelineStart = guidelineStart; this.guidelineTop = guidelineTop; this.name = name;
    }

    public static ViewRestaurantMenuGroupItemBinding inflate(LayoutInflater layoutInflater) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ViewRestaurantMenuGroupItemBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Null parent and attach false: the inflated root is not added to any hierarchy.
        return (ViewRestaurantMenuGroupItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_restaurant_menu_group_item, null, false, component);
    }

    public static ViewRestaurantMenuGroupItemBinding bind(View view) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewRestaurantMenuGroupItemBinding bind(View view, Object component) {
        // Wraps a view that was already inflated from this layout.
        return (ViewRestaurantMenuGroupItemBinding) ViewDataBinding.bind(component, view, R.layout.view_restaurant_menu_group_item);
    }

    public static ViewRestaurantMenuGroupItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Touches DataBindingUtil so its mapper is initialized.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ViewRestaurantMenuGroupItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ViewRestaurantMenuGroupItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_restaurant_menu_group_item, viewGroup, attachToParent, component);
    }

    public RestaurantDetailRow.GroupHeaderRow getStub() {
        // Returns what setStub last stored, possibly null; it does not read the views.
        return this.mStub;
    }
}

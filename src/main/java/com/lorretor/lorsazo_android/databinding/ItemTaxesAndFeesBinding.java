/*
 * Abstract binding for the taxes and fees item layout. It exposes the title, description and
 * amount text views and the root ConstraintLayout as public final fields. The static inflate
 * overloads inflate that layout through ViewDataBinding, and the bind overloads wrap a view
 * already inflated from it. Every path casts the result to this type, and the forms without a
 * binding component pass null.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ItemTaxesAndFeesBinding extends ViewDataBinding {

    public final AppCompatTextView itemTaxAndFeesAmountText;
    public final AppCompatTextView itemTaxAndFeesDescriptionText;
    /**
     * The root layout itself is exposed here, so callers can reach the container as well as its
     * texts.
     */
    public final ConstraintLayout itemTaxAndFeesRootConstraint;
    public final AppCompatTextView itemTaxAndFeesTitleText;

    public ItemTaxesAndFeesBinding(final Object bindingComponent, View root, int localFieldCount
            , final AppCompatTextView itemTaxAndFeesAmountText
            , final AppCompatTextView itemTaxAndFeesDescriptionText
            , final ConstraintLayout itemTaxAndFeesRootConstraint
            , final AppCompatTextView itemTaxAndFeesTitleText
    ) {
        // localFieldCount sizes the superclass's table of observed fields. The concrete binding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.itemTaxAndFeesAmountText = itemTaxAndFeesAmountText;


        this.itemTaxAndFeesDescriptionText = itemTaxAndFeesDescriptionText;


        this.itemTaxAndFeesRootConstraint = itemTaxAndFeesRootConstraint;


        this.itemTaxAndFeesTitleText = itemTaxAndFeesTitleText;


    }
    // Binding methods
    public static ItemTaxesAndFeesBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static ItemTaxesAndFeesBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final Object bindingComponent) {
        // The cast relies on the layout resource mapping to this binding type.
        return (ItemTaxesAndFeesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_taxes_and_fees, parent, attachToParent, bindingComponent);
    }

    public static ItemTaxesAndFeesBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemTaxesAndFeesBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
        return (ItemTaxesAndFeesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_taxes_and_fees, null, false, bindingComponent);
    }

    public static ItemTaxesAndFeesBinding bind(final View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ItemTaxesAndFeesBinding bind(final View view, final Object bindingComponent) {
        return (ItemTaxesAndFeesBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_taxes_and_fees);
    }

}

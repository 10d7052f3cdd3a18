/*
 * Abstract binding for the receipt rewards details item. It holds the icon and two text views
 * found in that layout, plus the label and value strings that a subclass pushes into the text
 * views. Every static inflate and bind factory routes into ViewDataBinding with this layout's
 * resource id and casts the result to this type. The shorter overloads pass a null binding
 * component. Callers supply data through the abstract setLabel and setValue, which the concrete
 * binding implements.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ItemReceiptRewardsDetailsBinding extends ViewDataBinding {

    /**
     * Holds the last label handed to setLabel and is null until one is set. getLabel returns it,
     * and the subclass reads it when binding.
     */
    protected String mLabel;

    public final ImageView icon;
    public final TextView textLabel;
    public final TextView textValue;
    protected String mValue;

    public String getLabel() {
        return mLabel;
    }

    public String getValue() {
        return mValue;
    }

    public ItemReceiptRewardsDetailsBinding(final Object bindingComponent, View root, int localFieldCount
            , final ImageView icon
            , final TextView textLabel
            , final TextView textValue
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;


        this.textLabel = textLabel;


        this.textValue = textValue;


    }
    public abstract void setLabel(String label);

    public abstract void setValue(String value);

    // Binding methods
    public static ItemReceiptRewardsDetailsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static ItemReceiptRewardsDetailsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final Object bindingComponent) {
        // The cast relies on the layout resource mapping to a binding of this type. With
        // attachToParent false, parent only supplies layout parameters and the view is not added
        // to it.
        return (ItemReceiptRewardsDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_receipt_rewards_details, parent, attachToParent, bindingComponent);
    }

    public static ItemReceiptRewardsDetailsBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemReceiptRewardsDetailsBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
        return (ItemReceiptRewardsDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_receipt_rewards_details, null, false, bindingComponent);
    }

    public static ItemReceiptRewardsDetailsBinding bind(final View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ItemReceiptRewardsDetailsBinding bind(final View view, final Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ItemReceiptRewardsDetailsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_receipt_rewards_details);
    }

}

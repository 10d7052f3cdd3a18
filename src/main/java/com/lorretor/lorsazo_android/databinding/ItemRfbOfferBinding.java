/*
 * Abstract binding for the rfb offer item layout, holding its single text view. The static inflate
 * overloads inflate that layout through ViewDataBinding, and the bind overloads wrap an existing
 * view of it. Each casts the result to this type, and the forms without a binding component pass
 * null.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ItemRfbOfferBinding extends ViewDataBinding {

    public final AppCompatTextView itemRfbOfferText;

    public ItemRfbOfferBinding(final Object bindingComponent, View root, int localFieldCount
            , final AppCompatTextView itemRfbOfferText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemRfbOfferText = itemRfbOfferText;


    }
    // Binding methods
    public static ItemRfbOfferBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static ItemRfbOfferBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final Object bindingComponent) {
        // When attachToParent is true the inflated view is added to parent. Otherwise parent is
        // used only for layout parameters.
        return (ItemRfbOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rfb_offer, parent, attachToParent, bindingComponent);
    }

    public static ItemRfbOfferBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemRfbOfferBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
        // There is no parent, so the root gets no layout parameters from a container until the
        // caller adds it to one.
        return (ItemRfbOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rfb_offer, null, false, bindingComponent);
    }

    public static ItemRfbOfferBinding bind(final View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ItemRfbOfferBinding bind(final View view, final Object bindingComponent) {
        return (ItemRfbOfferBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_rfb_offer);
    }

}

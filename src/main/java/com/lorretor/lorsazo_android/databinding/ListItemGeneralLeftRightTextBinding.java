/*
 * Abstract binding for the general left-right text list item, holding its left and right text
 * views. The static inflate overloads inflate that layout through ViewDataBinding, optionally into
 * a parent. The bind overloads wrap an existing view of it. All cast the result to this type, and
 * the overloads without a binding component pass null.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ListItemGeneralLeftRightTextBinding extends ViewDataBinding {

    public final AppCompatTextView leftText;
    public final AppCompatTextView rightText;

    public ListItemGeneralLeftRightTextBinding(final Object bindingComponent, View root, int localFieldCount
            , final AppCompatTextView leftText
            , final AppCompatTextView rightText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftText = leftText;


        this.rightText = rightText;


    }
    // Binding methods
    public static ListItemGeneralLeftRightTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static ListItemGeneralLeftRightTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final Object bindingComponent) {
        // With attachToParent false, parent only supplies layout parameters and the caller adds
        // the view itself.
        return (ListItemGeneralLeftRightTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_general_left_right_text, parent, attachToParent, bindingComponent);
    }

    public static ListItemGeneralLeftRightTextBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ListItemGeneralLeftRightTextBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ListItemGeneralLeftRightTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_general_left_right_text, null, false, bindingComponent);
    }

    public static ListItemGeneralLeftRightTextBinding bind(final View view) {
        // Use this form to get the typed binding for a view inflated elsewhere, such as one
        // already inside a larger layout.
        return bind(view, null);
    }

    @Deprecated
    public static ListItemGeneralLeftRightTextBinding bind(final View view, final Object bindingComponent) {
        return (ListItemGeneralLeftRightTextBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_general_left_right_text);
    }

}

/*
 * Exposes the views of the taxes-and-fees bottom sheet: a close button, a RecyclerView for the
 * list, the root ConstraintLayout and a title text. Unlike the other layouts in this package, the
 * root is itself one of the public fields, so callers can reach it by name. Inflate overloads pass
 * a null component down to ViewDataBinding.inflateInternal with
 * R.layout.bottom_sheet_taxes_and_fees. bind resolves an existing view of that layout through
 * ViewDataBinding.bind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class BottomSheetTaxesAndFeesBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton bottomSheetTaxesAndFeesCloseButton;
    @NonNull
    public final RecyclerView bottomSheetTaxesAndFeesRecycler;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetTaxesAndFeesRootConstraint;
    @NonNull
    public final AppCompatTextView bottomSheetTaxesAndFeesTitleText;

    /**
     * Parameters are alphabetical; the subclass maps slots 3, 2, 0 and 1 onto them in that order.
     */
    public BottomSheetTaxesAndFeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton bottomSheetTaxesAndFeesCloseButton, RecyclerView bottomSheetTaxesAndFeesRecycler,
            androidx.constraintlayout.widget.ConstraintLayout bottomSheetTaxesAndFeesRootConstraint,
            AppCompatTextView bottomSheetTaxesAndFeesTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetTaxesAndFeesCloseButton = bottomSheetTaxesAndFeesCloseButton;
        this.bottomSheetTaxesAndFeesRecycler = bottomSheetTaxesAndFeesRecycler;
        this.bottomSheetTaxesAndFeesRootConstraint = bottomSheetTaxesAndFeesRootConstraint;
        this.bottomSheetTaxesAndFeesTitleText = bottomSheetTaxesAndFeesTitleText;
    }

    @NonNull
    public static BottomSheetTaxesAndFeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with a null component so inflateInternal uses the default one.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static BottomSheetTaxesAndFeesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static BottomSheetTaxesAndFeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetTaxesAndFeesBinding>inflateInternal(inflater, R.layout.bottom_sheet_taxes_and_fees, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetTaxesAndFeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetTaxesAndFeesBinding>inflateInternal(inflater, R.layout.bottom_sheet_taxes_and_fees, null, false, component);
    }

    /**
     * Expects a view inflated from bottom_sheet_taxes_and_fees and binds it with no component.
     */
    public static BottomSheetTaxesAndFeesBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static BottomSheetTaxesAndFeesBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetTaxesAndFeesBinding) ViewDataBinding.bind(component, view, R.layout.bottom_sheet_taxes_and_fees);
    }
}

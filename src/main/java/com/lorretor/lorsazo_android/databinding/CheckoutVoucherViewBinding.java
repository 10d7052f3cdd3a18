/*
 * Binds the checkout voucher row: a root ConstraintLayout, code, description and discount texts, a
 * delete button with its progress wrapper, a divider, two guidelines, and one bindable
 * VoucherViewStub variable. The concrete subclass implements setItem, which stores the stub and
 * schedules a rebind that copies the stub's text, colors and visibility into the views. Static
 * inflate and bind overloads reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.checkout_voucher_view, passing a null component when none is given.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.checkout.ui.voucher.VoucherViewStub;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class CheckoutVoucherViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout addVoucherView;
    @NonNull
    public final TextView code;
    @NonNull
    public final MaterialButton deleteButton;
    @NonNull
    public final MaterialProgressLayout deleteProgress;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView discount;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    /**
     * The stub that drives the row is only read during executeBindings, so assigning this field
     * without setItem leaves the views stale.
     */
    @Bindable
    protected VoucherViewStub mItem;

    /**
     * Parameters are alphabetical; the subclass passes slot 0 (the root) as addVoucherView, slots
     * 1 to 3 as code, description and discount, and the id-mapped slots 4 to 8 for the rest.
     */
    public CheckoutVoucherViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout addVoucherView,
            TextView code, MaterialButton deleteButton, MaterialProgressLayout deleteProgress, TextView description, TextView discount,
            View divider, Guideline guidelineLeft, Guideline guidelineRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addVoucherView = addVoucherView;
        this.code = code;
        this.deleteButton = deleteButton;
        this.deleteProgress = deleteProgress;
        this.description = description;
        this.discount = discount;
        this.divider = divider;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
    }

    @NonNull
    public static CheckoutVoucherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CheckoutVoucherViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static CheckoutVoucherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CheckoutVoucherViewBinding>inflateInternal(inflater, R.layout.checkout_voucher_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CheckoutVoucherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CheckoutVoucherViewBinding>inflateInternal(inflater, R.layout.checkout_voucher_view, null, false, component);
    }

    public static CheckoutVoucherViewBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static CheckoutVoucherViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CheckoutVoucherViewBinding) ViewDataBinding.bind(component, view, R.layout.checkout_voucher_view);
    }

    @Nullable
    public VoucherViewStub getItem() {
        return mItem;
    }

    /**
     * The subclass's version stores the value, marks the item bit dirty, notifies property 11 and
     * requests a rebind.
     */
    public abstract void setItem(@Nullable VoucherViewStub item);
}

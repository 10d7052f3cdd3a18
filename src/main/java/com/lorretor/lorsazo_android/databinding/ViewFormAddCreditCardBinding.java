/*
 * Declares the view references and two bindable values for the add-credit-card form, and offers
 * static ways to inflate that layout or attach to it. Subclasses implement the two setters, which
 * must store into mSaveCardVisibility and mVmForm so the getters here return them. Each factory
 * that takes no explicit component falls back to DataBindingUtil.getDefaultComponent().
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.checkout.ui.payment.CreditCardViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class ViewFormAddCreditCardBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineCvv;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final ComposeView newCreditCardSection;
    @NonNull
    public final AppCompatCheckBox saveCardCheckBox;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView textViewFaqLink;
    /**
     * False until setSaveCardVisibility runs, so a fresh binding reports false.
     */
    @Bindable
    protected boolean mSaveCardVisibility;
    /**
     * Null until setVmForm is called, so getVmForm may return null.
     */
    @Bindable
    protected CreditCardViewModel mVmForm;

    /**
     * Takes views the subclass has already found and keeps them in final fields; _localFieldCount
     * goes straight to ViewDataBinding, which uses it to size its observer slots.
     */
    public ViewFormAddCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineBottom,
            Guideline guidelineCvv, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
            ComposeView newCreditCardSection, AppCompatCheckBox saveCardCheckBox, NestedScrollView scrollView,
            TextView textViewFaqLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBottom = guidelineBottom;
        this.guidelineCvv = guidelineCvv;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.newCreditCardSection = newCreditCardSection;
        this.saveCardCheckBox = saveCardCheckBox;
        this.scrollView = scrollView;
        this.textViewFaqLink = textViewFaqLink;
    }

    public abstract void setSaveCardVisibility(boolean saveCardVisibility);

    public boolean getSaveCardVisibility() {
        return mSaveCardVisibility;
    }

    public abstract void setVmForm(@Nullable CreditCardViewModel vmForm);

    @Nullable
    public CreditCardViewModel getVmForm() {
        return mVmForm;
    }

    @NonNull
    public static ViewFormAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component from DataBindingUtil, which is null if none was ever set;
        // the implementing constructor then rejects that null component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFormAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_form_add_credit_card and returns its binding; the cast assumes this layout
        // is paired with this binding type.
        return ViewDataBinding.<ViewFormAddCreditCardBinding>inflateInternal(inflater, R.layout.view_form_add_credit_card, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFormAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFormAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // not attached anywhere.
        return ViewDataBinding.<ViewFormAddCreditCardBinding>inflateInternal(inflater, R.layout.view_form_add_credit_card, null, false, component);
    }
    public static ViewFormAddCreditCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFormAddCreditCardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for an already-inflated view; the cast assumes the view came from
        // this layout.
        return (ViewFormAddCreditCardBinding)bind(component, view, R.layout.view_form_add_credit_card);
    }
}

/*
 * Exposes as typed final fields the twelve views of view_payment_detail that carry ids: a
 * TableLayout and a TableRow, along with ten TextViews. It also provides static factories that
 * inflate the layout or wrap an already inflated view. The public inflate and bind overloads pass
 * a null component to the deprecated overloads, which give R.layout.view_payment_detail to
 * ViewDataBinding. No bindable variables are declared, so callers fill the text views themselves.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewPaymentDetailBinding extends ViewDataBinding {
    /**
     * A TableRow separate from the vpdTransactionDetail table, so callers can address it on its
     * own.
     */
    @NonNull
    public final TableRow transactionRowNonCredit;

    @NonNull
    public final TextView vpdAmount;

    @NonNull
    public final TextView vpdAuthorizationCode;

    @NonNull
    public final TextView vpdDateFormat;

    @NonNull
    public final TextView vpdMessage;

    @NonNull
    public final TextView vpdPaidType;

    @NonNull
    public final TextView vpdPaidWith;

    @NonNull
    public final TextView vpdReferenceNumber;

    @NonNull
    public final TextView vpdResponseCode;

    /**
     * The table that holds the vpdTransactionType, vpdReferenceNumber, vpdAuthorizationCode,
     * vpdResponseCode and vpdMessage views is exposed here as a single field.
     */
    @NonNull
    public final TableLayout vpdTransactionDetail;

    @NonNull
    public final TextView vpdTransactionType;

    @NonNull
    public final TextView vpdTransactionTypeNonCredit;

    /**
     * Receives all twelve views already found by the subclass, in this parameter order;
     * _localFieldCount is how many observable fields the base class tracks.
     */
    public ViewPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TableRow transactionRowNonCredit, TextView vpdAmount, TextView vpdAuthorizationCode,
        TextView vpdDateFormat, TextView vpdMessage, TextView vpdPaidType, TextView vpdPaidWith,
        TextView vpdReferenceNumber, TextView vpdResponseCode, TableLayout vpdTransactionDetail,
        TextView vpdTransactionType, TextView vpdTransactionTypeNonCredit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transactionRowNonCredit = transactionRowNonCredit;
        this.vpdAmount = vpdAmount;
        this.vpdAuthorizationCode = vpdAuthorizationCode;
        this.vpdDateFormat = vpdDateFormat;
        this.vpdMessage = vpdMessage;
        this.vpdPaidType = vpdPaidType;
        this.vpdPaidWith = vpdPaidWith;
        this.vpdReferenceNumber = vpdReferenceNumber;
        this.vpdResponseCode = vpdResponseCode;
        this.vpdTransactionDetail = vpdTransactionDetail;
        this.vpdTransactionType = vpdTransactionType;
        this.vpdTransactionTypeNonCredit = vpdTransactionTypeNonCredit;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static ViewPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * No parent is given, so the view is left detached and gets no parent layout parameters.
     */
    @NonNull
    public static ViewPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * The view must have been inflated from view_payment_detail, or the cast in the component
     * overload fails.
     */
    @NonNull
    public static ViewPaymentDetailBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // A null component means the default binding component is used.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_payment_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewPaymentDetailBinding>inflateInternal(inflater, R.layout.view_payment_detail, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewPaymentDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding; the cast narrows it to this type.
        return (ViewPaymentDetailBinding)bind(component, view, R.layout.view_payment_detail);
    }
}

/*
 * Gives typed access to a view_checkout_payment_cash layout. Its only exposed member is
 * viewPaymentMessage, the binding of a nested ViewCheckoutPaymentMessageBinding layout. Overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated ones,
 * which inflate or bind through ViewDataBinding with this layout id.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewCheckoutPaymentCashBinding extends ViewDataBinding {
    @NonNull
    public final com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageBinding viewPaymentMessage;

    /**
     * Receives the nested binding already created, so callers reach its views through
     * viewPaymentMessage rather than from this root.
     */
    protected ViewCheckoutPaymentCashBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lorretor.lorsazo_android.databinding.ViewCheckoutPaymentMessageBinding viewPaymentMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPaymentMessage = viewPaymentMessage;
    }

    @NonNull
    public static ViewCheckoutPaymentCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCheckoutPaymentCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root argument gives layout parameters and, when attachToRoot is true, the parent the
        // layout is added to.
        return ViewDataBinding.<ViewCheckoutPaymentCashBinding>inflateInternal(inflater, R.layout.view_checkout_payment_cash, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCheckoutPaymentCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCheckoutPaymentCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<ViewCheckoutPaymentCashBinding>inflateInternal(inflater, R.layout.view_checkout_payment_cash, null, false, component);
    }

    @NonNull
    public static ViewCheckoutPaymentCashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCheckoutPaymentCashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a view_checkout_payment_cash layout.
        return (ViewCheckoutPaymentCashBinding) bind(component, view, R.layout.view_checkout_payment_cash);
    }
}

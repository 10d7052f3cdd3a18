/*
 * Declares the binding for the view_order_details_rewards_row layout. Its only exposed member is
 * the binding of the included receipt-rewards layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component fill in DataBindingUtil's default one,
 * and those without a parent pass null with attachToRoot false. A subclass supplies the nested
 * binding through the protected constructor.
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

public abstract class ViewOrderDetailsRewardsRowBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor; callers reach the included layout's views through it
     * rather than through this row's root.
     */
    @NonNull
    public final com.lorretor.lorsazo_android.databinding.FragmentReceiptRewardsBinding rewardsDetails;

    protected ViewOrderDetailsRewardsRowBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lorretor.lorsazo_android.databinding.FragmentReceiptRewardsBinding rewardsDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardsDetails = rewardsDetails;
    }

    @NonNull
    public static ViewOrderDetailsRewardsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOrderDetailsRewardsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewOrderDetailsRewardsRowBinding>inflateInternal(inflater, R.layout.view_order_details_rewards_row, root, attachToRoot, component);
    }

    @NonNull
    public static ViewOrderDetailsRewardsRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOrderDetailsRewardsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewOrderDetailsRewardsRowBinding>inflateInternal(inflater, R.layout.view_order_details_rewards_row, null, false, component);
    }

    @NonNull
    public static ViewOrderDetailsRewardsRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOrderDetailsRewardsRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view passed in should come from
        // view_order_details_rewards_row.
        return (ViewOrderDetailsRewardsRowBinding) bind(component, view, R.layout.view_order_details_rewards_row);
    }
}

/*
 * Exposes the views of fragment_missing_items_order_selection as typed fields and holds the
 * MissingItemsOrderSelectionViewModel bound to that layout. Each static bind and inflate overload
 * ends in ViewDataBinding.bind or inflateInternal with this layout id. When no component is given,
 * the overload fills in DataBindingUtil's default component, then casts the result to this type. A
 * concrete subclass implements setVm, stores the model in mVm and schedules the rebind; getVm only
 * reads that field back.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderSelectionViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentMissingItemsOrderSelectionBinding extends ViewDataBinding {

    /**
     * Text shown in place of the list; the subclass drives its visibility from the model's
     * hasNoOrders stream.
     */
    @NonNull
    public final TextView miosNoOrders;

    /**
     * List of orders, made visible from the model's hasOrders stream.
     */
    @NonNull
    public final RecyclerView miosOrders;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout toolbarLayout;

    /**
     * Last model passed to setVm; null until one is set, and it may be set back to null.
     */
    @Bindable
    protected MissingItemsOrderSelectionViewModel mVm;

    /**
     * Receives views that the subclass has already pulled out of the mapped bindings array;
     * _localFieldCount goes straight to the parent.
     */
    public FragmentMissingItemsOrderSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView miosNoOrders, RecyclerView miosOrders, ProgressBar progress, Toolbar toolbar, AppBarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.miosNoOrders = miosNoOrders;
        this.miosOrders = miosOrders;
        this.progress = progress;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    public static FragmentMissingItemsOrderSelectionBinding bind(@NonNull View view) {
        // The subclass constructor rejects a null component, so a default component must be
        // registered before this overload is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMissingItemsOrderSelectionBinding bind(@NonNull View view,
                                                                 @Nullable Object component) {
        // The layout id tells the parent which binding to build, so the cast holds only for a view
        // inflated from fragment_missing_items_order_selection.
        return (FragmentMissingItemsOrderSelectionBinding)bind(component, view, R.layout.fragment_missing_items_order_selection);
    }

    public static FragmentMissingItemsOrderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMissingItemsOrderSelectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMissingItemsOrderSelectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return (FragmentMissingItemsOrderSelectionBinding)inflateInternal(inflater, R.layout.fragment_missing_items_order_selection, null, false, component);
    }

    @Deprecated
    public static FragmentMissingItemsOrderSelectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentMissingItemsOrderSelectionBinding)inflateInternal(inflater, R.layout.fragment_missing_items_order_selection, root, attachToRoot, component);
    }

    /**
     * Implemented by the subclass, which also sets a dirty bit and requests a rebind.
     */
    public abstract void setVm(@Nullable MissingItemsOrderSelectionViewModel vm);

    @Nullable
    public MissingItemsOrderSelectionViewModel getVm() {
        return mVm;
    }
}

/*
 * Abstract binding for list_item_missing_items_submission_extra_message, a layout with no named
 * views whose only state is a MissingItemsSubmitRequestViewModel held in mVm. Subclasses supply
 * setVm, and getVm reads mVm back. Instances come from the inflate overloads, which build the
 * views through ViewDataBinding.inflateInternal, or from bind, which wraps a view already inflated
 * from the layout. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ListItemMissingItemsSubmissionExtraMessageBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setVm assigns it; getVm reads it without taking any lock.
     */
    @Bindable
    protected ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestViewModel mVm;

    /**
     * No views are passed up, because no view in this layout has an id; only the root is known,
     * through _root.
     */
    protected ListItemMissingItemsSubmissionExtraMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestViewModel vm);

    @Nullable
    public ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ListItemMissingItemsSubmissionExtraMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path; the deprecated four-argument form takes the component
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsSubmissionExtraMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsSubmissionExtraMessageBinding>inflateInternal(inflater, R.layout.list_item_missing_items_submission_extra_message, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemMissingItemsSubmissionExtraMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsSubmissionExtraMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false: the returned root stands alone until the caller
        // adds it to a list or container.
        return ViewDataBinding.<ListItemMissingItemsSubmissionExtraMessageBinding>inflateInternal(inflater, R.layout.list_item_missing_items_submission_extra_message, null, false, component);
    }

    @NonNull
    public static ListItemMissingItemsSubmissionExtraMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsSubmissionExtraMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemMissingItemsSubmissionExtraMessageBinding) bind(component, view, R.layout.list_item_missing_items_submission_extra_message);
    }
}

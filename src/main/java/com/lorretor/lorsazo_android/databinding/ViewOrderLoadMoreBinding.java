/*
 * Holds the single loadMore text view of R.layout.view_order_load_more and a bindable RxJava
 * Consumer for its clicks, and offers static inflate and bind entry points. The subclass supplies
 * setViewClicked, which records the consumer and schedules a rebind. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(). That matters because the subclass
 * refuses a null component, since it needs one that provides a ViewBindingAdapter.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

import io.reactivex.functions.Consumer;

public abstract class ViewOrderLoadMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView loadMore;
    /**
     * Click handler applied to loadMore on the next rebind; it stays null until set.
     */
    @Bindable
    protected Consumer mViewClicked;

    public ViewOrderLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView loadMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMore = loadMore;
    }

    /**
     * Implementations store the consumer here so that getViewClicked returns the same instance.
     */
    public abstract void setViewClicked(@Nullable Consumer ViewClicked);

    @Nullable
    public Consumer getViewClicked() {
        return mViewClicked;
    }

    /**
     * Inflates with the app's default binding component. When attachToRoot is false, adding the
     * view to root is left to the caller.
     */
    @NonNull
    public static ViewOrderLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrderLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewOrderLoadMoreBinding>inflateInternal(inflater, R.layout.view_order_load_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewOrderLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrderLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewOrderLoadMoreBinding>inflateInternal(inflater, R.layout.view_order_load_more, null, false, bindingComponent);
    }
    /**
     * Binds an existing view inflated from view_order_load_more, using the default component.
     */
    @NonNull
    public static ViewOrderLoadMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrderLoadMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewOrderLoadMoreBinding)bind(bindingComponent, view, R.layout.view_order_load_more);
    }
}

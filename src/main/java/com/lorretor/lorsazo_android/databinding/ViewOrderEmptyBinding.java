/*
 * Typed binding for view_order_empty with one bindable OrderHistoryViewModel. The non-deprecated
 * inflate and bind overloads pass DataBindingUtil.getDefaultComponent() into the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with this layout id. getVm only
 * reads mVm. Setting the model through setVm is left to the concrete binding for this layout.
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

import ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModel;

import com.lorretor.lorsazo_android.R;

/**
 * Binding for R.layout.view_order_empty. It has no view fields, only the OrderHistoryViewModel
 * variable.
 */
public abstract class ViewOrderEmptyBinding extends ViewDataBinding {
  /**
   * This is null until a model is set, so getVm returns null before then.
   */
  @Bindable
  protected OrderHistoryViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the concrete binding tracks.
   */
  public ViewOrderEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with a null parent, attachToRoot false and the default binding component.
   */
  @NonNull
  public static ViewOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, just as the one-argument inflate does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root, and the returned binding still
    // wraps the layout's own root view.
    return ViewDataBinding.<ViewOrderEmptyBinding>inflateInternal(inflater, R.layout.view_order_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<ViewOrderEmptyBinding>inflateInternal(inflater, R.layout.view_order_empty, null, false, component);
  }

  /**
   * Binds an existing view with the default binding component. The view is expected to come from
   * R.layout.view_order_empty.
   */
  public static ViewOrderEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewOrderEmptyBinding)bind(component, view, R.layout.view_order_empty);
  }

  @Nullable
  public OrderHistoryViewModel getVm() {
    return mVm;
  }

  /**
   * Declared abstract here, so getVm returns only what the implementing binding stores in mVm.
   */
  public abstract void setVm(@Nullable OrderHistoryViewModel vm);
}

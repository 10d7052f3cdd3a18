/*
 * Gives typed access to the filter layout, whose root is the extended floating action button
 * itself, and holds the view model that drives it. Creation goes through inflateInternal or bind
 * with the filter layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), because the concrete subclass rejects a null component.
 * Setting the view model goes through the abstract setVm, which the subclass implements so that it
 * schedules a rebind.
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

import ca.lorsazo.customer.features.restaurants.ui.filter.FilterButtonViewModel;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentFilterButtonBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton fabFilter;

  @Bindable
  protected FilterButtonViewModel mVm;

  public FragmentFilterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton fabFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabFilter = fabFilter;
  }

  /**
   * Uses the default component, which has to be registered with DataBindingUtil for the subclass's
   * non-null check to pass.
   */
  @NonNull
  public static FragmentFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterButtonBinding>inflateInternal(inflater, R.layout.fragment_filter_button, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterButtonBinding>inflateInternal(inflater, R.layout.fragment_filter_button, null, false, component);
  }

  public static FragmentFilterButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilterButtonBinding)bind(component, view, R.layout.fragment_filter_button);
  }

  /**
   * Implementations store the value and schedule a rebind. Assigning mVm directly would skip both
   * steps.
   */
  public abstract void setVm(@Nullable FilterButtonViewModel vm);

  @Nullable
  public FilterButtonViewModel getVm() {
    return mVm;
  }
}

/*
 * Abstract binding for the maintenance layout. It holds the reload progress layout, scroll view
 * and toolbar found in that layout, together with the view model reference, and offers static
 * inflate and bind factories. Each factory ends in inflateInternal or bind with
 * R.layout.fragment_maintenance, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setVm.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.maintenance.ui.MaintenanceViewModel;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentMaintenanceBinding extends ViewDataBinding {
  public final MaterialProgressLayout reloadButton;

  public final ScrollView scrollView;

  public final Toolbar toolbar;

  /**
   * Kept here so getVm works for any subclass; setVm in the subclass assigns it and schedules the
   * rebind.
   */
  protected MaintenanceViewModel mVm;

  public FragmentMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialProgressLayout reloadButton, ScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reloadButton = reloadButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public abstract void setVm(MaintenanceViewModel vm);

  public MaintenanceViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  public static FragmentMaintenanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaintenanceBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_maintenance, null, false, component);
  }

  @Deprecated
  public static FragmentMaintenanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_maintenance, parent, attachToParent, component);
  }

  public static FragmentMaintenanceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaintenanceBinding bind(View view, Object component) {
    // The cast relies on the view coming from the fragment_maintenance layout.
    return (FragmentMaintenanceBinding)bind(component, view, R.layout.fragment_maintenance);
  }

  public static FragmentMaintenanceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Holds direct references to the progress bar and toolbar of the fragment_order_tracker_controller
 * layout, with the same inflate and bind overloads as the other binding types here. The shorter
 * inflate calls add DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads.
 * Those call inflateInternal with the fixed layout id, and bind(view) casts the result of
 * ViewDataBinding.bind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentOrderTrackerControllerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * progressBar comes before toolbar here, the reverse of their slots (toolbar 1, progressBar 2),
   * so the subclass must pass them by parameter position, not slot order.
   */
  public FragmentOrderTrackerControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOrderTrackerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the new root is added to root or only given its layout params.
   */
  @NonNull
  public static FragmentOrderTrackerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTrackerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderTrackerControllerBinding>inflateInternal(inflater, R.layout.fragment_order_tracker_controller, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTrackerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is returned detached.
    return ViewDataBinding.<FragmentOrderTrackerControllerBinding>inflateInternal(inflater, R.layout.fragment_order_tracker_controller, null, false, component);
  }

  public static FragmentOrderTrackerControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderTrackerControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOrderTrackerControllerBinding)bind(component, view, R.layout.fragment_order_tracker_controller);
  }
}

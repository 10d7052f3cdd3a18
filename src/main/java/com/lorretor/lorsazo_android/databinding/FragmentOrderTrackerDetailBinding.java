/*
 * Holds typed references to the RecyclerView and Toolbar of the fragment_order_tracker_detail
 * layout, and provides static factories to inflate that layout or bind an existing tree.
 * Default-component overloads forward to deprecated ones that call ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_order_tracker_detail. The returned subclass fills both fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentOrderTrackerDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding and stores the two
   * views without null checks.
   */
  public FragmentOrderTrackerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Same rules as LayoutInflater: attachToRoot true adds the tree to root, and false only borrows
   * its layout parameters.
   */
  @NonNull
  public static FragmentOrderTrackerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderTrackerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderTrackerDetailBinding bind(@NonNull View view) {
    // view should be the root of an inflated fragment_order_tracker_detail tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTrackerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderTrackerDetailBinding>inflateInternal(inflater, R.layout.fragment_order_tracker_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTrackerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderTrackerDetailBinding>inflateInternal(inflater, R.layout.fragment_order_tracker_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTrackerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding from the base bind, which picks the binding by the
    // layout id passed here.
    return (FragmentOrderTrackerDetailBinding)bind(component, view, R.layout.fragment_order_tracker_detail);
  }
}

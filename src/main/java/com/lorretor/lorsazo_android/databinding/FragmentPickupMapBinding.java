/*
 * Abstract binding for the fragment_pickup_map layout, exposing its location button and map view
 * together with a bindable PickupMapViewModel slot. The static inflate and bind factories pass the
 * layout id to ViewDataBinding, which yields the concrete subclass, and the short overloads supply
 * DataBindingUtil's default component. After creating the binding, callers hand the model to
 * setVm.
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

import ca.lorsazo.customer.features.pickup.ui.PickupMapViewModel;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentPickupMapBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabMyLocation;

  /**
   * The Google Maps MapView shows nothing until its host forwards the lifecycle calls to it,
   * starting with onCreate.
   */
  @NonNull
  public final MapView pickupMap;

  @Bindable
  protected PickupMapViewModel mVm;

  public FragmentPickupMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabMyLocation, MapView pickupMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabMyLocation = fabMyLocation;
    this.pickupMap = pickupMap;
  }

  /**
   * Implemented by the concrete subclass; getVm simply returns mVm, so it reflects whatever that
   * implementation writes.
   */
  public abstract void setVm(@Nullable PickupMapViewModel vm);

  @Nullable
  public PickupMapViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPickupMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPickupMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickupMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, inflating fragment_pickup_map with the given parent,
    // attachment flag and binding component.
    return ViewDataBinding.<FragmentPickupMapBinding>inflateInternal(inflater, R.layout.fragment_pickup_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPickupMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPickupMapBinding>inflateInternal(inflater, R.layout.fragment_pickup_map, null, false, component);
  }

  @NonNull
  public static FragmentPickupMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickupMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from fragment_pickup_map; the
    // cast narrows the ViewDataBinding result.
    return (FragmentPickupMapBinding)bind(component, view, R.layout.fragment_pickup_map);
  }
}

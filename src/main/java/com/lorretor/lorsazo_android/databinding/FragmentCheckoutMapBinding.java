/*
 * Declares the abstract binding type for R.layout.fragment_checkout_map. It exposes no view
 * fields, only a bindable CheckoutMapViewModel. Unlike the checkout and order detail bindings, its
 * parameterless inflate and bind variants pass a null component instead of DataBindingUtil's
 * default component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.checkout.ui.map.CheckoutMapViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentCheckoutMapBinding extends ViewDataBinding {
  @Bindable
  protected CheckoutMapViewModel mVm;

  public FragmentCheckoutMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCheckoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the two-argument overload, so the result is a detached root with a null
    // component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCheckoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component argument is null here, not the default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutMapBinding>inflateInternal(inflater, R.layout.fragment_checkout_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutMapBinding>inflateInternal(inflater, R.layout.fragment_checkout_map, null, false, component);
  }

  public static FragmentCheckoutMapBinding bind(@NonNull View view) {
    // Calls the bind overload with a null component, which passes that null on.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCheckoutMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of R.layout.fragment_checkout_map.
    return (FragmentCheckoutMapBinding)bind(component, view, R.layout.fragment_checkout_map);
  }

  @Nullable
  public CheckoutMapViewModel getVm() {
    // Holds whatever the last setVm stored, which may be null.
    return mVm;
  }

  public abstract void setVm(@Nullable CheckoutMapViewModel vm);
}

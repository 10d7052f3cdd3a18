/*
 * Typed handle on the saved-addresses layout: it exposes the address list and the toolbar and
 * carries a bindable view model. The short static factories take the default binding component
 * from DataBindingUtil and pass it to deprecated overloads that inflate fragment_saved_addresses
 * or bind an existing view through ViewDataBinding. setVm is left to the concrete subclass, which
 * must store the model and schedule a rebind, while getVm returns the stored field.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentSavedAddressesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fsaAddresses;

  @NonNull
  public final Toolbar fsaToolbar;

  /**
   * Null until setVm is called; getVm returns null in that state.
   */
  @Bindable
  protected SavedAddressesViewModel mVm;

  /**
   * Both views are stored once here and never reassigned.
   */
  public FragmentSavedAddressesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fsaAddresses, Toolbar fsaToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fsaAddresses = fsaAddresses;
    this.fsaToolbar = fsaToolbar;
  }

  public abstract void setVm(@Nullable SavedAddressesViewModel vm);

  @Nullable
  public SavedAddressesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSavedAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSavedAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from fragment_saved_addresses rather than inflating a new
   * one; the view must come from that layout for the cast in the two-argument overload to hold.
   */
  public static FragmentSavedAddressesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSavedAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSavedAddressesBinding>inflateInternal(inflater, R.layout.fragment_saved_addresses, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSavedAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSavedAddressesBinding>inflateInternal(inflater, R.layout.fragment_saved_addresses, null, false, component);
  }

  @Deprecated
  public static FragmentSavedAddressesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSavedAddressesBinding)bind(component, view, R.layout.fragment_saved_addresses);
  }
}

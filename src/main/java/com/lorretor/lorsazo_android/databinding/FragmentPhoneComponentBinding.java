/*
 * Holds the phone entry screen's edit text, its enclosing text input layout and a bindable phone
 * view model, with static inflate and bind entry points for the fragment_phone_component layout.
 * The non-deprecated overloads supply DataBindingUtil's default binding component. They delegate
 * to deprecated overloads that take the component explicitly, where inflateInternal or
 * ViewDataBinding's bind does the work and the result is cast to this type. setVm is left abstract
 * so the concrete class can record its dirty state.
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

import ca.lorsazo.customer.components.phone.PhoneComponentViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentPhoneComponentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneTextLayout;

  /**
   * The subclass's setVm writes this field and getVm only reads it back, so it is null until a
   * model is set.
   */
  @Bindable
  protected PhoneComponentViewModel mVm;

  public FragmentPhoneComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText phoneEditText, TextInputLayout phoneTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEditText = phoneEditText;
    this.phoneTextLayout = phoneTextLayout;
  }

  public abstract void setVm(@Nullable PhoneComponentViewModel vm);

  @Nullable
  public PhoneComponentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPhoneComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhoneComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneComponentBinding>inflateInternal(inflater, R.layout.fragment_phone_component, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneComponentBinding>inflateInternal(inflater, R.layout.fragment_phone_component, null, false, component);
  }

  @NonNull
  public static FragmentPhoneComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view by this layout id and casts it to this
    // type.
    return (FragmentPhoneComponentBinding)bind(component, view, R.layout.fragment_phone_component);
  }
}

/*
 * Exposes the password-entry layout's edit text, its TextInputLayout and an included
 * validation-banner binding, plus one bindable variable, vm, of type PasswordComponentViewModel.
 * setVm is left abstract for the concrete subclass, and getVm returns whatever is in mVm.
 * Inflation and binding use the same default-component forwarding as the other binding types, with
 * fragment_password_component as the layout.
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

import ca.lorsazo.customer.components.password.PasswordComponentViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentPasswordComponentBinding extends ViewDataBinding {
  /**
   * Included layout reached as a nested binding, so its views are accessed through banner's own
   * fields.
   */
  @NonNull
  public final PasswordValidationBannerViewBinding banner;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextLayout;

  @Bindable
  protected PasswordComponentViewModel mVm;

  public FragmentPasswordComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PasswordValidationBannerViewBinding banner,
      TextInputEditText passwordEditText, TextInputLayout passwordTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.passwordEditText = passwordEditText;
    this.passwordTextLayout = passwordTextLayout;
  }

  @NonNull
  public static FragmentPasswordComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPasswordComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordComponentBinding>inflateInternal(inflater, R.layout.fragment_password_component, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordComponentBinding>inflateInternal(inflater, R.layout.fragment_password_component, null, false, component);
  }

  public static FragmentPasswordComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPasswordComponentBinding)bind(component, view, R.layout.fragment_password_component);
  }

  /**
   * Left abstract so the concrete subclass decides how a new model updates mVm and the bound
   * views.
   */
  public abstract void setVm(@Nullable PasswordComponentViewModel vm);

  /**
   * Reads the field directly without triggering a rebind; it returns null until a model has been
   * stored.
   */
  @Nullable
  public PasswordComponentViewModel getVm() {
    return mVm;
  }
}

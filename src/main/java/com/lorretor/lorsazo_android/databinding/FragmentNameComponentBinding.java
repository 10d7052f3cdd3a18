/*
 * Exposes the name edit text and its surrounding TextInputLayout from fragment_name_component,
 * together with the NameComponentViewModel bound to them. Static factories inflate or bind that
 * layout, and each one ends in ViewDataBinding.inflateInternal or bind with the same layout id.
 * The overloads without a component use the default DataBindingComponent, which the implementation
 * requires for its focus, text and error adapters.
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

import ca.lorsazo.customer.components.name.NameComponentViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentNameComponentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextLayout;

  @Bindable
  protected NameComponentViewModel mVm;

  /**
   * Stores the two views passed by the subclass; the base class keeps the component and the root.
   */
  public FragmentNameComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText nameEditText, TextInputLayout nameTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEditText = nameEditText;
    this.nameTextLayout = nameTextLayout;
  }

  /**
   * The implementation marks the view model dirty and requests a rebind, so the text, focus and
   * error wiring is redone on the next binding pass.
   */
  public abstract void setVm(@Nullable NameComponentViewModel vm);

  @Nullable
  public NameComponentViewModel getVm() {
    // Null until setVm is first called.
    return mVm;
  }

  @NonNull
  public static FragmentNameComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The implementation throws on a null component, so a default component must be set before
    // this call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNameComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view with no layout params from a
    // parent.
    return ViewDataBinding.<FragmentNameComponentBinding>inflateInternal(inflater, R.layout.fragment_name_component, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNameComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null.
    return ViewDataBinding.<FragmentNameComponentBinding>inflateInternal(inflater, R.layout.fragment_name_component, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNameComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_name_component.
    return (FragmentNameComponentBinding)bind(component, view, R.layout.fragment_name_component);
  }
}

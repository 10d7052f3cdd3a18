/*
 * Offers typed access to the postal code TextInputEditText and its TextInputLayout in the
 * fragment_postal_code_component layout. Static factories inflate that layout or bind a tree
 * already inflated from it. Overloads lacking a component hand
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that call
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentPostalCodeComponentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText postalCodeEditText;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  /**
   * After ViewDataBinding takes the component, root and observed-field count, stores the edit text
   * and its layout as passed.
   */
  public FragmentPostalCodeComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText postalCodeEditText, TextInputLayout postalCodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postalCodeEditText = postalCodeEditText;
    this.postalCodeLayout = postalCodeLayout;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static FragmentPostalCodeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostalCodeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostalCodeComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostalCodeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostalCodeComponentBinding>inflateInternal(inflater, R.layout.fragment_postal_code_component, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPostalCodeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached and with no parent, as the one-argument overload does.
    return ViewDataBinding.<FragmentPostalCodeComponentBinding>inflateInternal(inflater, R.layout.fragment_postal_code_component, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPostalCodeComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding from the base bind, which chooses the binding by this layout id.
    return (FragmentPostalCodeComponentBinding)bind(component, view, R.layout.fragment_postal_code_component);
  }
}

/*
 * Gives typed access to the saved-address header layout, which holds a single TextView, through
 * static factories that either inflate R.layout.view_saved_address_header or attach to an already
 * inflated view. Every factory ends in ViewDataBinding's inflateInternal or bind, and the library
 * creates the concrete subclass. That subclass looks up the view and passes it to this
 * constructor, which only stores it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSavedAddressHeaderBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the subclass mapped. Because it is final, it
   * refers to the same TextView for the binding's whole life.
   */
  @NonNull
  public final TextView vsaHeaderName;

  public ViewSavedAddressHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vsaHeaderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vsaHeaderName = vsaHeaderName;
  }

  @NonNull
  public static ViewSavedAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so this non-deprecated form reaches the same inflateInternal call
    // as the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewSavedAddressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The only two-argument overload takes an Object component, so this call resolves to that
    // deprecated form, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewSavedAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSavedAddressHeaderBinding>inflateInternal(inflater, R.layout.view_saved_address_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSavedAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSavedAddressHeaderBinding>inflateInternal(inflater, R.layout.view_saved_address_header, null, false, component);
  }

  public static ViewSavedAddressHeaderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewSavedAddressHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSavedAddressHeaderBinding)bind(component, view, R.layout.view_saved_address_header);
  }
}

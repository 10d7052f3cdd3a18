/*
 * Binds the saved-address row layout and exposes its name TextView and delete ImageView as final
 * fields. The static inflate and bind overloads all end in ViewDataBinding's inflateInternal or
 * bind with R.layout.view_saved_address_row. The library supplies the concrete subclass that fills
 * the fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSavedAddressRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView vsaAddressName;

  @NonNull
  public final ImageView vsaDelete;

  public ViewSavedAddressRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vsaAddressName, ImageView vsaDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views come from the subclass's mapped array and stay fixed for the binding's lifetime.
    this.vsaAddressName = vsaAddressName;
    this.vsaDelete = vsaDelete;
  }

  @NonNull
  public static ViewSavedAddressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewSavedAddressRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated Object overload with a null component. The result is a detached
    // view with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewSavedAddressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSavedAddressRowBinding>inflateInternal(inflater, R.layout.view_saved_address_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSavedAddressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSavedAddressRowBinding>inflateInternal(inflater, R.layout.view_saved_address_row, null, false, component);
  }

  public static ViewSavedAddressRowBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewSavedAddressRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from view_saved_address_row, passing the
    // component through.
    return (ViewSavedAddressRowBinding)bind(component, view, R.layout.view_saved_address_row);
  }
}

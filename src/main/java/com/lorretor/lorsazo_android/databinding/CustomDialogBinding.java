/*
 * Exposes the title, body and OK button of the custom_dialog layout as typed fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with the custom_dialog layout
 * id. Those calls build the concrete binding, whose constructor fills these fields. No binding
 * component is passed unless a caller supplies one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class CustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView title;

  public CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, MaterialButton okButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.okButton = okButton;
    this.title = title;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes a null component, so the layout is inflated without a binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Two arguments match only the overload that takes a component, so this inflates with no
    // parent, attachToRoot false and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
  }

  public static CustomDialogBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from custom_dialog, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
  }
}

/*
 * Typed holder for the responsibility dialog's title, body and OK button, with no bindable
 * variables. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_responsibility_v2, and every bind overload ends in ViewDataBinding.bind. These
 * calls supply the concrete subclass that fills the three final fields.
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

public abstract class DialogResponsibilityV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView title;

  /**
   * The fields are final and assigned only here, so a binding always refers to the views of the
   * layout it was created from.
   */
  public DialogResponsibilityV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, MaterialButton okButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.okButton = okButton;
    this.title = title;
  }

  @NonNull
  public static DialogResponsibilityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component and continues in the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogResponsibilityV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object overload with a null component, so the layout is inflated with no
    // parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogResponsibilityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogResponsibilityV2Binding>inflateInternal(inflater, R.layout.dialog_responsibility_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogResponsibilityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogResponsibilityV2Binding>inflateInternal(inflater, R.layout.dialog_responsibility_v2, null, false, component);
  }

  public static DialogResponsibilityV2Binding bind(@NonNull View view) {
    // Passes a null component to the deprecated overload below.
    return bind(view, null);
  }

  @Deprecated
  public static DialogResponsibilityV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view against the responsibility layout id and
    // narrows it to this type.
    return (DialogResponsibilityV2Binding)bind(component, view, R.layout.dialog_responsibility_v2);
  }
}

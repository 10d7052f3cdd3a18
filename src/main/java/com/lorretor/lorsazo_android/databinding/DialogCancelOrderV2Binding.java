/*
 * Holds typed references to the four views of the cancel-order dialog layout, plus a bindable
 * params object whose texts fill them. Callers get an instance by inflating the layout or by
 * binding an existing view. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_cancel_order_v2, and every bind overload ends in ViewDataBinding.bind. The
 * concrete subclass that these calls return fills the fields. Calling the abstract setParams
 * schedules a rebind that copies the params texts into the views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Params;

public abstract class DialogCancelOrderV2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton dcoActionButton;

  @NonNull
  public final MaterialButton dcoCloseDialogButton;

  @NonNull
  public final TextView dcoMessage;

  @NonNull
  public final TextView dcoTitle;

  @Bindable
  protected DialogCancelOrderV2Params mParams;

  public DialogCancelOrderV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton dcoActionButton, MaterialButton dcoCloseDialogButton, TextView dcoMessage,
      TextView dcoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dcoActionButton = dcoActionButton;
    this.dcoCloseDialogButton = dcoCloseDialogButton;
    this.dcoMessage = dcoMessage;
    this.dcoTitle = dcoTitle;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind. Null is accepted, and
   * on the next bind all four views then receive null text.
   */
  public abstract void setParams(@Nullable DialogCancelOrderV2Params params);

  @Nullable
  public DialogCancelOrderV2Params getParams() {
    return mParams;
  }

  @NonNull
  public static DialogCancelOrderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component and continues in the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogCancelOrderV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument Object overload with a null component, so the layout is
    // inflated with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogCancelOrderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelOrderV2Binding>inflateInternal(inflater, R.layout.dialog_cancel_order_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCancelOrderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCancelOrderV2Binding>inflateInternal(inflater, R.layout.dialog_cancel_order_v2, null, false, component);
  }

  public static DialogCancelOrderV2Binding bind(@NonNull View view) {
    // Passes a null component to the deprecated overload below.
    return bind(view, null);
  }

  @Deprecated
  public static DialogCancelOrderV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view against the cancel-order layout id and narrows
    // the result to this type.
    return (DialogCancelOrderV2Binding)bind(component, view, R.layout.dialog_cancel_order_v2);
  }
}

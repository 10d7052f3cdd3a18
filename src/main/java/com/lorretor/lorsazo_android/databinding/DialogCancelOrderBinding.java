/*
 * Gives typed access to the dialog_cancel_order layout's title, message, action and close buttons
 * and the frame around the cancel button. It also holds the CancelOrderDialogViewModel bound as
 * the layout's vm variable. Static factories inflate the layout or bind an existing view through
 * ViewDataBinding's inflateInternal or bind with this layout id. Unlike the variable-free
 * bindings, every non-deprecated factory passes DataBindingUtil's default component, because the
 * concrete binding reaches its binding adapters through that component. setVm is left to the
 * concrete binding, which stores the model in mVm and schedules a rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.viewmodels.CancelOrderDialogViewModel;

public abstract class DialogCancelOrderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton dcoActionButton;

  @NonNull
  public final RelativeLayout dcoCancelOrderButtonFrame;

  @NonNull
  public final AppCompatButton dcoCloseDialogButton;

  @NonNull
  public final AppCompatTextView dcoMessage;

  @NonNull
  public final AppCompatTextView dcoTitle;

  /**
   * Read by the concrete binding's executeBindings on each rebind. When it is null, every adapter
   * is called with null values.
   */
  @Bindable
  protected CancelOrderDialogViewModel mVm;

  public DialogCancelOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton dcoActionButton, RelativeLayout dcoCancelOrderButtonFrame,
      AppCompatButton dcoCloseDialogButton, AppCompatTextView dcoMessage,
      AppCompatTextView dcoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dcoActionButton = dcoActionButton;
    this.dcoCancelOrderButtonFrame = dcoCancelOrderButtonFrame;
    this.dcoCloseDialogButton = dcoCloseDialogButton;
    this.dcoMessage = dcoMessage;
    this.dcoTitle = dcoTitle;
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed because the concrete constructor checks that the component
    // is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelOrderBinding>inflateInternal(inflater, R.layout.dialog_cancel_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCancelOrderBinding>inflateInternal(inflater, R.layout.dialog_cancel_order, null, false, component);
  }

  public static DialogCancelOrderBinding bind(@NonNull View view) {
    // Binding an existing view needs the default component for the same reason.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCancelOrderBinding)bind(component, view, R.layout.dialog_cancel_order);
  }

  /**
   * Implementations must mark the model dirty and request a rebind so the views pick it up.
   */
  public abstract void setVm(@Nullable CancelOrderDialogViewModel vm);

  @Nullable
  public CancelOrderDialogViewModel getVm() {
    return mVm;
  }
}

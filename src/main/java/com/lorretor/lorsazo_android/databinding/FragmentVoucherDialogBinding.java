/*
 * Declares the voucher dialog's binding: public fields for its OK button, the progress layout
 * around it, the header and the voucher text input and its layout, plus a bindable view model. The
 * static inflate and bind methods all resolve to the fragment_voucher_dialog layout, and the
 * overloads without a component argument pass DataBindingUtil's default component. setVm is left
 * to the concrete binding, which stores the model and schedules the rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.checkout.ui.voucher.VoucherDialogViewModel;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentVoucherDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton fvdOkButton;

  @NonNull
  public final MaterialProgressLayout fvdOkButtonProgress;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextInputEditText voucherEditText;

  @NonNull
  public final TextInputLayout voucherTextLayout;

  @Bindable
  protected VoucherDialogViewModel mVm;

  /**
   * Receives views that have already been located and cast; _localFieldCount tells the base class
   * how many observable fields to track.
   */
  public FragmentVoucherDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton fvdOkButton, MaterialProgressLayout fvdOkButtonProgress, TextView header,
      TextInputEditText voucherEditText, TextInputLayout voucherTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fvdOkButton = fvdOkButton;
    this.fvdOkButtonProgress = fvdOkButtonProgress;
    this.header = header;
    this.voucherEditText = voucherEditText;
    this.voucherTextLayout = voucherTextLayout;
  }

  /**
   * Implementations store the model in mVm and request a rebind, so a view that has already been
   * bound picks up the new model.
   */
  public abstract void setVm(@Nullable VoucherDialogViewModel vm);

  @Nullable
  public VoucherDialogViewModel getVm() {
    // Returns whatever setVm last stored, or null before any call.
    return mVm;
  }

  @NonNull
  public static FragmentVoucherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so it can be null; the concrete binding's
    // constructor rejects a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVoucherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVoucherDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_voucher_dialog and returns its binding; when attachToRoot
    // is true the view is added to root.
    return ViewDataBinding.<FragmentVoucherDialogBinding>inflateInternal(inflater, R.layout.fragment_voucher_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherDialogBinding>inflateInternal(inflater, R.layout.fragment_voucher_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_voucher_dialog; the cast holds only for that
    // layout.
    return (FragmentVoucherDialogBinding)bind(component, view, R.layout.fragment_voucher_dialog);
  }
}

/*
 * Exposes typed references to the views of the fragment_phone_verfication layout, together with a
 * bindable PhoneVerificationViewModel slot, as an abstract base whose concrete subclass does the
 * actual binding. Callers get an instance through the static inflate or bind factories, which hand
 * the layout id to ViewDataBinding and the Data Binding library. They then supply the model
 * through setVm, and getVm returns whatever was last stored. The short factory overloads fill in
 * DataBindingUtil's default component, which the subclass needs because its bindings reach their
 * adapters through it. All view fields are final and assigned once in the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentPhoneVerficationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonCall;

  @NonNull
  public final MaterialButton buttonGetNewCode;

  @NonNull
  public final MaterialButton buttonNeedHelp;

  @NonNull
  public final MaterialButton buttonSMS;

  @NonNull
  public final EditText editTextValidateCodeInput;

  @NonNull
  public final ImageView imageBarValidateCodeInputInfo;

  @NonNull
  public final ImageView imageViewPnvIllustration;

  @NonNull
  public final ProgressBar progressBarRequestingCall;

  @NonNull
  public final ProgressBar progressBarRequestingSMS;

  @NonNull
  public final ProgressBar progressBarValidateCodeInputInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewRequestCodeSubtitle;

  @NonNull
  public final TextView textViewValidateCodeInputInfo;

  @NonNull
  public final TextView textViewValidateCodeSubtitle;

  @NonNull
  public final TextView textViewValidateCodeTimeoutInfo;

  @NonNull
  public final TextView textViewValidateCodeTimer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewRequestCode;

  /**
   * Binding of an included separator layout rather than a plain view; the subclass builds it with
   * ViewSeparatorSmallBinding.bind on the included root, and none of this layout's bindings write
   * to it.
   */
  @NonNull
  public final ViewSeparatorSmallBinding viewSeparatorTop;

  @NonNull
  public final ViewSeparatorSmallBinding viewSmallSeparator;

  @NonNull
  public final ConstraintLayout viewValidateCode;

  @NonNull
  public final FrameLayout viewValidateCodeInputInfoIcon;

  @Bindable
  protected PhoneVerificationViewModel mVm;

  /**
   * Views arrive already cast by the subclass, in exactly this parameter order; _localFieldCount
   * sizes the base class's table of observed fields, and the subclass passes 0.
   */
  public FragmentPhoneVerficationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonCall, MaterialButton buttonGetNewCode,
      MaterialButton buttonNeedHelp, MaterialButton buttonSMS, EditText editTextValidateCodeInput,
      ImageView imageBarValidateCodeInputInfo, ImageView imageViewPnvIllustration,
      ProgressBar progressBarRequestingCall, ProgressBar progressBarRequestingSMS,
      ProgressBar progressBarValidateCodeInputInfo, NestedScrollView scrollView,
      TextView textViewRequestCodeSubtitle, TextView textViewValidateCodeInputInfo,
      TextView textViewValidateCodeSubtitle, TextView textViewValidateCodeTimeoutInfo,
      TextView textViewValidateCodeTimer, Toolbar toolbar, ConstraintLayout viewRequestCode,
      ViewSeparatorSmallBinding viewSeparatorTop, ViewSeparatorSmallBinding viewSmallSeparator,
      ConstraintLayout viewValidateCode, FrameLayout viewValidateCodeInputInfoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCall = buttonCall;
    this.buttonGetNewCode = buttonGetNewCode;
    this.buttonNeedHelp = buttonNeedHelp;
    this.buttonSMS = buttonSMS;
    this.editTextValidateCodeInput = editTextValidateCodeInput;
    this.imageBarValidateCodeInputInfo = imageBarValidateCodeInputInfo;
    this.imageViewPnvIllustration = imageViewPnvIllustration;
    this.progressBarRequestingCall = progressBarRequestingCall;
    this.progressBarRequestingSMS = progressBarRequestingSMS;
    this.progressBarValidateCodeInputInfo = progressBarValidateCodeInputInfo;
    this.scrollView = scrollView;
    this.textViewRequestCodeSubtitle = textViewRequestCodeSubtitle;
    this.textViewValidateCodeInputInfo = textViewValidateCodeInputInfo;
    this.textViewValidateCodeSubtitle = textViewValidateCodeSubtitle;
    this.textViewValidateCodeTimeoutInfo = textViewValidateCodeTimeoutInfo;
    this.textViewValidateCodeTimer = textViewValidateCodeTimer;
    this.toolbar = toolbar;
    this.viewRequestCode = viewRequestCode;
    this.viewSeparatorTop = viewSeparatorTop;
    this.viewSmallSeparator = viewSmallSeparator;
    this.viewValidateCode = viewValidateCode;
    this.viewValidateCodeInputInfoIcon = viewValidateCodeInputInfoIcon;
  }

  /**
   * The implementing subclass stores the model, flags it dirty and requests a rebind; a null model
   * is accepted, and the next pass then hands null to every view adapter.
   */
  public abstract void setVm(@Nullable PhoneVerificationViewModel vm);

  @Nullable
  public PhoneVerificationViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and no attachment, through the deprecated overload that takes only a
   * component.
   */
  @NonNull
  public static FragmentPhoneVerficationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated tree and receives it as a child when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentPhoneVerficationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here; inflateInternal inflates fragment_phone_verfication
   * and returns the binding the library builds for that layout, using component as its binding
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneVerficationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneVerficationBinding>inflateInternal(inflater, R.layout.fragment_phone_verfication, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneVerficationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneVerficationBinding>inflateInternal(inflater, R.layout.fragment_phone_verfication, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from fragment_phone_verfication without
   * going through this class.
   */
  @NonNull
  public static FragmentPhoneVerficationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneVerficationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id and returns it as a ViewDataBinding,
    // hence the cast.
    return (FragmentPhoneVerficationBinding)bind(component, view, R.layout.fragment_phone_verfication);
  }
}

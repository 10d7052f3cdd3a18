/*
 * Declares the typed view holder for the meet-with-courier layout. Each public final field holds
 * one view, or an included separator binding, taken from the inflated hierarchy, and the protected
 * vm field holds the view model whose observables drive those views. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_meet_with_courier and casts the result to this type. Storing the view model
 * and refreshing the views are left to the concrete subclass through setVm.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

/**
 * Abstract because the subclass supplies setVm and the logic that pushes model values into the
 * views, so callers can hold this type without depending on that subclass.
 */
public abstract class FragmentMeetWithCourierBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialRadioButton materialRadioButtonDeliveryToMyDoor;

  @NonNull
  public final MaterialRadioButton materialRadioButtonMeetAtCurb;

  /**
   * The separators are held as bindings of the included small separator layout rather than as
   * plain views, so their inner views are reached through these objects.
   */
  @NonNull
  public final ViewSeparatorSmallBinding separator1;

  @NonNull
  public final ViewSeparatorSmallBinding separator2;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextInputEditText textInputEditTextDeliveryToMyDoorInstructions;

  @NonNull
  public final TextInputEditText textInputEditTextMeetAtCurbInstructions;

  @NonNull
  public final TextInputLayout textInputLayoutDeliveryToMyDoorInstructions;

  @NonNull
  public final TextInputLayout textInputLayoutMeetAtCurbInstructions;

  @NonNull
  public final TextView textViewDeliveryToMyDoor;

  @NonNull
  public final TextView textViewDeliveryToMyDoorInstructionsEx;

  @NonNull
  public final TextView textViewMeetAtCurb;

  @NonNull
  public final TextView textViewMeetAtCurbInstructionsEx;

  @NonNull
  public final TextView textViewMeetWithCourierSubtitle;

  @NonNull
  public final TextView textViewMeetWithCourierTitle;

  @Bindable
  protected MeetWithCourierViewModel mVm;

  /**
   * Only stores the views the subclass has already resolved. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  public FragmentMeetWithCourierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Guideline endGuideline, MaterialRadioButton materialRadioButtonDeliveryToMyDoor,
      MaterialRadioButton materialRadioButtonMeetAtCurb, ViewSeparatorSmallBinding separator1,
      ViewSeparatorSmallBinding separator2, Guideline startGuideline,
      TextInputEditText textInputEditTextDeliveryToMyDoorInstructions,
      TextInputEditText textInputEditTextMeetAtCurbInstructions,
      TextInputLayout textInputLayoutDeliveryToMyDoorInstructions,
      TextInputLayout textInputLayoutMeetAtCurbInstructions, TextView textViewDeliveryToMyDoor,
      TextView textViewDeliveryToMyDoorInstructionsEx, TextView textViewMeetAtCurb,
      TextView textViewMeetAtCurbInstructionsEx, TextView textViewMeetWithCourierSubtitle,
      TextView textViewMeetWithCourierTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.endGuideline = endGuideline;
    this.materialRadioButtonDeliveryToMyDoor = materialRadioButtonDeliveryToMyDoor;
    this.materialRadioButtonMeetAtCurb = materialRadioButtonMeetAtCurb;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.startGuideline = startGuideline;
    this.textInputEditTextDeliveryToMyDoorInstructions = textInputEditTextDeliveryToMyDoorInstructions;
    this.textInputEditTextMeetAtCurbInstructions = textInputEditTextMeetAtCurbInstructions;
    this.textInputLayoutDeliveryToMyDoorInstructions = textInputLayoutDeliveryToMyDoorInstructions;
    this.textInputLayoutMeetAtCurbInstructions = textInputLayoutMeetAtCurbInstructions;
    this.textViewDeliveryToMyDoor = textViewDeliveryToMyDoor;
    this.textViewDeliveryToMyDoorInstructionsEx = textViewDeliveryToMyDoorInstructionsEx;
    this.textViewMeetAtCurb = textViewMeetAtCurb;
    this.textViewMeetAtCurbInstructionsEx = textViewMeetAtCurbInstructionsEx;
    this.textViewMeetWithCourierSubtitle = textViewMeetWithCourierSubtitle;
    this.textViewMeetWithCourierTitle = textViewMeetWithCourierTitle;
  }

  /**
   * The implementation below accepts null and then feeds null to every bound view on the next
   * pass.
   */
  public abstract void setVm(@Nullable MeetWithCourierViewModel vm);

  @Nullable
  public MeetWithCourierViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and without attaching, using DataBindingUtil's default component; the
   * subclass's constructor fails at construction if that component is null.
   */
  @NonNull
  public static FragmentMeetWithCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the explicit component to inflateInternal and casts the result to this type, which holds
   * because this layout resource produces the subclass below.
   */
  @NonNull
  @Deprecated
  public static FragmentMeetWithCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMeetWithCourierBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_meet_with_courier, null, false, bindingComponent);
  }

  /**
   * attachToRoot may be true only when root is non-null; with false, root only supplies layout
   * params for the new hierarchy.
   */
  @NonNull
  public static FragmentMeetWithCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetWithCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMeetWithCourierBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_meet_with_courier, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from fragment_meet_with_courier instead of inflating a
   * new one, using the default component.
   */
  @NonNull
  public static FragmentMeetWithCourierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetWithCourierBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMeetWithCourierBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_meet_with_courier);
  }
}

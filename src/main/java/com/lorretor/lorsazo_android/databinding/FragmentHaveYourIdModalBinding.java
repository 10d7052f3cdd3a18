/*
 * Declares the views of the fragment_have_your_id_modal layout as public final fields and provides
 * static factories that inflate the layout or bind an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. Every overload that omits a
 * component passes null rather than a default component. No model variable is declared, so callers
 * work with the 14 view fields directly.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentHaveYourIdModalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView checkoutInstructions;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final AppCompatTextView firstNameErrorText;

  @NonNull
  public final NestedScrollView haveYourIdModalContent;

  @NonNull
  public final MaterialButton haveYourIdModalLegalAgeButton;

  @NonNull
  public final MaterialButton haveYourIdModalNotLegalAgeButton;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final AppCompatTextView lastNameErrorText;

  @NonNull
  public final LinearLayout llHaveYourIdCheckout;

  @NonNull
  public final LinearLayout llHaveYourIdOrderTracker;

  @NonNull
  public final AppCompatTextView mainSubtitle;

  @NonNull
  public final AppCompatTextView orderTrackerInstructions;

  @NonNull
  public final MaterialProgressLayout submitReviewProgress;

  @NonNull
  public final View viewMainSubtitle;

  /**
   * Only subclasses call this, passing the views in declaration order; _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  public FragmentHaveYourIdModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView checkoutInstructions, TextInputEditText firstNameEditText,
      AppCompatTextView firstNameErrorText, NestedScrollView haveYourIdModalContent,
      MaterialButton haveYourIdModalLegalAgeButton, MaterialButton haveYourIdModalNotLegalAgeButton,
      TextInputEditText lastNameEditText, AppCompatTextView lastNameErrorText,
      LinearLayout llHaveYourIdCheckout, LinearLayout llHaveYourIdOrderTracker,
      AppCompatTextView mainSubtitle, AppCompatTextView orderTrackerInstructions,
      MaterialProgressLayout submitReviewProgress, View viewMainSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutInstructions = checkoutInstructions;
    this.firstNameEditText = firstNameEditText;
    this.firstNameErrorText = firstNameErrorText;
    this.haveYourIdModalContent = haveYourIdModalContent;
    this.haveYourIdModalLegalAgeButton = haveYourIdModalLegalAgeButton;
    this.haveYourIdModalNotLegalAgeButton = haveYourIdModalNotLegalAgeButton;
    this.lastNameEditText = lastNameEditText;
    this.lastNameErrorText = lastNameErrorText;
    this.llHaveYourIdCheckout = llHaveYourIdCheckout;
    this.llHaveYourIdOrderTracker = llHaveYourIdOrderTracker;
    this.mainSubtitle = mainSubtitle;
    this.orderTrackerInstructions = orderTrackerInstructions;
    this.submitReviewProgress = submitReviewProgress;
    this.viewMainSubtitle = viewMainSubtitle;
  }

  @NonNull
  public static FragmentHaveYourIdModalBinding inflate(@NonNull LayoutInflater inflater) {
    // A two-argument call with null resolves to the inflate(LayoutInflater, Object) overload, so
    // the view has no parent, is not attached, and uses a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentHaveYourIdModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and passes a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentHaveYourIdModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it; root
    // supplies layout parameters, and attachToRoot adds the inflated view to root.
    return ViewDataBinding.<FragmentHaveYourIdModalBinding>inflateInternal(inflater, R.layout.fragment_have_your_id_modal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHaveYourIdModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHaveYourIdModalBinding>inflateInternal(inflater, R.layout.fragment_have_your_id_modal, null, false, component);
  }

  public static FragmentHaveYourIdModalBinding bind(@NonNull View view) {
    // Resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHaveYourIdModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_have_your_id_modal; a binding of
    // another type here fails with ClassCastException.
    return (FragmentHaveYourIdModalBinding)bind(component, view, R.layout.fragment_have_your_id_modal);
  }
}

/*
 * Exposes the views of the fragment_alcohol_instructions layout as typed public fields and holds
 * one view-model variable, vm. Its getter lives here, while the setter is left to the concrete
 * binding, which also pushes vm data into the views. Static inflate and bind overloads pass the
 * layout id to ViewDataBinding. Unlike the simpler bindings, the non-deprecated overloads supply
 * DataBindingUtil's default component, which the concrete binding requires for its adapters.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.view.ContactlessAlcoholInstructionsView;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentAlcoholInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aiButtonsContainer;

  @NonNull
  public final TextInputLayout aiFirstNameInput;

  @NonNull
  public final TextInputLayout aiLastNameInput;

  @NonNull
  public final MaterialButton aiNotLegalButton;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  /**
   * Paired with aiFirstNameInput: the concrete binding drives the text on this edit field and the
   * error on its surrounding layout.
   */
  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextView fullNameContent;

  @NonNull
  public final TextView fullNameSubtitle;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextView mainContent;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final View marker;

  @NonNull
  public final MaterialProgressLayout submitReviewProgress;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  /**
   * Read by the concrete binding at each rebind; it is null until setVm is called and can be set
   * back to null.
   */
  protected ContactlessAlcoholInstructionsView mVm;

  /**
   * Receives only views the concrete binding has already cast from its lookup array; mVm is not a
   * parameter and starts out null.
   */
  public FragmentAlcoholInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout aiButtonsContainer,
      TextInputLayout aiFirstNameInput, TextInputLayout aiLastNameInput,
      MaterialButton aiNotLegalButton, TextView content1, TextView content2,
      TextInputEditText firstNameEditText, TextView fullNameContent, TextView fullNameSubtitle,
      TextInputEditText lastNameEditText, TextView mainContent, ImageView mainImage,
      TextView mainTitle, View marker, MaterialProgressLayout submitReviewProgress,
      TextView subtitle1, TextView subtitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiButtonsContainer = aiButtonsContainer;
    this.aiFirstNameInput = aiFirstNameInput;
    this.aiLastNameInput = aiLastNameInput;
    this.aiNotLegalButton = aiNotLegalButton;
    this.content1 = content1;
    this.content2 = content2;
    this.firstNameEditText = firstNameEditText;
    this.fullNameContent = fullNameContent;
    this.fullNameSubtitle = fullNameSubtitle;
    this.lastNameEditText = lastNameEditText;
    this.mainContent = mainContent;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.marker = marker;
    this.submitReviewProgress = submitReviewProgress;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
  }

  @NonNull
  public static FragmentAlcoholInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the overload taking a component, so the view is inflated
    // with no parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlcoholInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot only adds the view when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlcoholInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters;
    // component determines which adapters the binding can use.
    return ViewDataBinding.<FragmentAlcoholInstructionsBinding>inflateInternal(inflater, R.layout.fragment_alcohol_instructions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAlcoholInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied to the returned
    // root.
    return ViewDataBinding.<FragmentAlcoholInstructionsBinding>inflateInternal(inflater, R.layout.fragment_alcohol_instructions, null, false, component);
  }

  public static FragmentAlcoholInstructionsBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAlcoholInstructionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since bind resolves the binding
    // class by the layout id.
    return (FragmentAlcoholInstructionsBinding)bind(component, view, R.layout.fragment_alcohol_instructions);
  }

  /**
   * Returns whatever setVm last stored, or null if it was never called.
   */
  @Nullable
  public ContactlessAlcoholInstructionsView getVm() {
    return mVm;
  }

  /**
   * Implementations store the value in mVm and schedule a rebind so the views reflect the new view
   * model.
   */
  public abstract void setVm(@Nullable ContactlessAlcoholInstructionsView vm);
}

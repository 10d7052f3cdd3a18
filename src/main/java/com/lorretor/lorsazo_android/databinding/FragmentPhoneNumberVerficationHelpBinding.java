/*
 * Exposes the views of a phone number verification help screen as final fields: a toolbar, a
 * nested scroll view, body and subtitle texts, and four question-and-answer text pairs. Static
 * inflate and bind helpers are provided for the fragment_phone_number_verfication_help layout.
 * There are no bindable variables, so the class only gives typed access to views. The
 * non-deprecated overloads pass a null binding component and delegate to overloads that take a
 * component, which inflate or bind through ViewDataBinding and cast the result to this type.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentPhoneNumberVerficationHelpBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewFirstIssue;

  @NonNull
  public final TextView textViewFirstIssueAnswer;

  @NonNull
  public final TextView textViewFourthIssue;

  @NonNull
  public final TextView textViewFourthIssueAnswer;

  @NonNull
  public final TextView textViewSecondIssue;

  @NonNull
  public final TextView textViewSecondIssueAnswer;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewThirdIssue;

  @NonNull
  public final TextView textViewThirdIssueAnswer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive in alphabetical order of the field names, not in layout order, so a subclass must
   * pass each one in the matching position. The twelve views are annotated non-null and fixed for
   * the binding's lifetime.
   */
  public FragmentPhoneNumberVerficationHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView scrollView, TextView textViewBody,
      TextView textViewFirstIssue, TextView textViewFirstIssueAnswer, TextView textViewFourthIssue,
      TextView textViewFourthIssueAnswer, TextView textViewSecondIssue,
      TextView textViewSecondIssueAnswer, TextView textViewSubtitle, TextView textViewThirdIssue,
      TextView textViewThirdIssueAnswer, Toolbar toolbar) {
    // The local field count is passed through unchanged; the concrete class supplies zero because
    // nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.textViewBody = textViewBody;
    this.textViewFirstIssue = textViewFirstIssue;
    this.textViewFirstIssueAnswer = textViewFirstIssueAnswer;
    this.textViewFourthIssue = textViewFourthIssue;
    this.textViewFourthIssueAnswer = textViewFourthIssueAnswer;
    this.textViewSecondIssue = textViewSecondIssue;
    this.textViewSecondIssueAnswer = textViewSecondIssueAnswer;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewThirdIssue = textViewThirdIssue;
    this.textViewThirdIssueAnswer = textViewThirdIssueAnswer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPhoneNumberVerficationHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component is passed here, not DataBindingUtil's default; the concrete binding never
    // reads its component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentPhoneNumberVerficationHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, through the two-argument overload.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneNumberVerficationHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneNumberVerficationHelpBinding>inflateInternal(inflater, R.layout.fragment_phone_number_verfication_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneNumberVerficationHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneNumberVerficationHelpBinding>inflateInternal(inflater, R.layout.fragment_phone_number_verfication_help, null, false, component);
  }

  @NonNull
  public static FragmentPhoneNumberVerficationHelpBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneNumberVerficationHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view by this layout id and casts it to this
    // type.
    return (FragmentPhoneNumberVerficationHelpBinding)bind(component, view, R.layout.fragment_phone_number_verfication_help);
  }
}

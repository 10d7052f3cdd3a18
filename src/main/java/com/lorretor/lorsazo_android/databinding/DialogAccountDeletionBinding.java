/*
 * Holds typed references to the title, body and footer text and to the two ButtonSecondary buttons
 * of the dialog_account_deletion layout. Static factories obtain them either by inflating that
 * layout or by attaching to a view already inflated from it. Each factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and these return the concrete
 * binding, whose constructor fills the fields. The class holds no bindable variable, and its
 * non-deprecated paths pass a null component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.pie.buttons.ButtonSecondary;

import com.lorretor.lorsazo_android.R;

public abstract class DialogAccountDeletionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatTextView messageFooter;

  @NonNull
  public final ButtonSecondary negativeButton;

  @NonNull
  public final ButtonSecondary positiveButton;

  @NonNull
  public final AppCompatTextView title;

  public DialogAccountDeletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView body, AppCompatTextView messageFooter, ButtonSecondary negativeButton,
      ButtonSecondary positiveButton, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.messageFooter = messageFooter;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @NonNull
  public static DialogAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Null component, because this layout binds no data that would need one.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Two arguments match only the overload that takes a component, so this inflates detached,
    // with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAccountDeletionBinding>inflateInternal(inflater, R.layout.dialog_account_deletion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAccountDeletionBinding>inflateInternal(inflater, R.layout.dialog_account_deletion, null, false, component);
  }

  public static DialogAccountDeletionBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, with no component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogAccountDeletionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAccountDeletionBinding)bind(component, view, R.layout.dialog_account_deletion);
  }
}

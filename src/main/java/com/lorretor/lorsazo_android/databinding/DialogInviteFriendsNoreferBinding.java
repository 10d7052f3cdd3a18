/*
 * Exposes the invite-friends dialog layout's inner container, two subtitle texts and OK button as
 * typed fields, with no bindable variables. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_invite_friends_norefer, and every bind overload ends in ViewDataBinding.bind.
 * The concrete subclass that these calls return fills the four fields in its constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class DialogInviteFriendsNoreferBinding extends ViewDataBinding {
  /**
   * An inner LinearLayout from slot 1. The layout's root is a separate view that the subclass
   * holds privately.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  public DialogInviteFriendsNoreferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, MaterialButton okButton, TextView subtitle1,
      TextView subtitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.okButton = okButton;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
  }

  /**
   * Adds a null component and continues in the deprecated four-argument overload.
   */
  @NonNull
  public static DialogInviteFriendsNoreferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogInviteFriendsNoreferBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object overload with a null component, so the layout is inflated with no
    // parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogInviteFriendsNoreferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteFriendsNoreferBinding>inflateInternal(inflater, R.layout.dialog_invite_friends_norefer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogInviteFriendsNoreferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInviteFriendsNoreferBinding>inflateInternal(inflater, R.layout.dialog_invite_friends_norefer, null, false, component);
  }

  public static DialogInviteFriendsNoreferBinding bind(@NonNull View view) {
    // Passes a null component to the deprecated overload below.
    return bind(view, null);
  }

  @Deprecated
  public static DialogInviteFriendsNoreferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this view against the invite-friends layout id and
    // narrows it to this type.
    return (DialogInviteFriendsNoreferBinding)bind(component, view, R.layout.dialog_invite_friends_norefer);
  }
}

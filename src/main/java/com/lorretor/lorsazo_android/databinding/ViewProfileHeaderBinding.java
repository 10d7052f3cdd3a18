/*
 * Typed holder for the profile header layout. It exposes the text views, an email icon and two
 * included separator bindings as public final fields, and holds one bindable ProfileHeaderState
 * that supplies all their content. setState is abstract, so the subclass stores the state and
 * schedules a rebind; getState returns the stored value. Inflate and bind methods go through
 * ViewDataBinding with this layout, and the overloads without a component use DataBindingUtil's
 * default.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.profile.ui.ProfileHeaderState;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewEmailIcon;

  /**
   * The included separator layouts are held as their own bindings, not as plain views, so their
   * inner views are reached through these objects.
   */
  @NonNull
  public final ViewSeparatorSmallBinding separator1;

  @NonNull
  public final ViewSeparatorSmallBinding separator2;

  @NonNull
  public final TextView textViewCredits;

  @NonNull
  public final TextView textViewCreditsLabel;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhone;

  /**
   * Last state given to setState; the subclass reads it when it rebinds, and it is null before the
   * first call.
   */
  @Bindable
  protected ProfileHeaderState mState;

  /**
   * Each argument is already resolved by the subclass, including the separator bindings built from
   * their slots.
   */
  public ViewProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewEmailIcon, ViewSeparatorSmallBinding separator1,
      ViewSeparatorSmallBinding separator2, TextView textViewCredits, TextView textViewCreditsLabel,
      TextView textViewEmail, TextView textViewName, TextView textViewPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewEmailIcon = imageViewEmailIcon;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.textViewCredits = textViewCredits;
    this.textViewCreditsLabel = textViewCreditsLabel;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
    this.textViewPhone = textViewPhone;
  }

  /**
   * Abstract so the subclass stores the state and marks every view for rewriting together.
   */
  public abstract void setState(@NonNull ProfileHeaderState State);

  @NonNull
  public ProfileHeaderState getState() {
    return mState;
  }

  /**
   * Delegates to the component overload, which inflates without a parent.
   */
  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the header is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewProfileHeaderBinding>inflateInternal(inflater, R.layout.view_profile_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and false return a detached header view that the caller must add to a parent.
    return ViewDataBinding.<ViewProfileHeaderBinding>inflateInternal(inflater, R.layout.view_profile_header, null, false, bindingComponent);
  }

  public static ViewProfileHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the profile header layout mapping to this binding class.
    return (ViewProfileHeaderBinding)bind(bindingComponent, view, R.layout.view_profile_header);
  }
}

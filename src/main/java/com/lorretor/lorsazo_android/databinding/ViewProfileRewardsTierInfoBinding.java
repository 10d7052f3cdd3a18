/*
 * Holds typed references to the icon, status and subtitle views of
 * R.layout.view_profile_rewards_tier_info and provides static factories that create the binding.
 * The inflate overloads funnel into ViewDataBinding.inflateInternal and the bind overloads into
 * ViewDataBinding.bind. Both return the concrete subclass, which fills these fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewProfileRewardsTierInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewSubtitle;

  /**
   * Assigns the three views handed over by the concrete subclass; the parameter order must match
   * the array indexes the subclass casts.
   */
  public ViewProfileRewardsTierInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewIcon, TextView textViewStatus,
      TextView textViewSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.textViewStatus = textViewStatus;
    this.textViewSubtitle = textViewSubtitle;
  }

  @NonNull
  public static ViewProfileRewardsTierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewProfileRewardsTierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileRewardsTierInfoBinding>inflateInternal(inflater, R.layout.view_profile_rewards_tier_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileRewardsTierInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, attachToRoot false and a null component, through the
    // two-argument overload.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewProfileRewardsTierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProfileRewardsTierInfoBinding>inflateInternal(inflater, R.layout.view_profile_rewards_tier_info, null, false, component);
  }

  public static ViewProfileRewardsTierInfoBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewProfileRewardsTierInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the library for the binding that belongs to this layout id for an existing view, then
    // narrows the result to this type.
    return (ViewProfileRewardsTierInfoBinding)bind(component, view, R.layout.view_profile_rewards_tier_info);
  }
}

/*
 * Abstract binding for R.layout.view_onboarding_rewards that exposes four views from that layout:
 * a TextView, left and right ImageButtons and a LinearLayout named pageIndicator. It declares no
 * bindable variables and only gives typed access to those views. The public inflate and bind
 * methods pass a null component to the deprecated overloads. Those overloads ask ViewDataBinding
 * to inflate or bind the layout by its id.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewOnboardingRewardsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonLeft;

  @NonNull
  public final ImageButton buttonRight;

  @NonNull
  public final LinearLayout pageIndicator;

  @NonNull
  public final TextView textView;

  /**
   * Each view is stored once in a final field; the subclass passes the views in from its mapped
   * view array.
   */
  public ViewOnboardingRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonLeft, ImageButton buttonRight, LinearLayout pageIndicator, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.pageIndicator = pageIndicator;
    this.textView = textView;
  }

  @NonNull
  public static ViewOnboardingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewOnboardingRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewOnboardingRewardsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ViewOnboardingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ViewOnboardingRewardsBinding>inflateInternal(inflater, R.layout.view_onboarding_rewards, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewOnboardingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOnboardingRewardsBinding>inflateInternal(inflater, R.layout.view_onboarding_rewards, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewOnboardingRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so view must be the root of this layout.
    return (ViewOnboardingRewardsBinding)bind(component, view, R.layout.view_onboarding_rewards);
  }
}

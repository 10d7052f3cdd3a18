/*
 * Binds the fragment_onboarding_rewards layout to typed references for its action and dismiss
 * buttons. Its static factories either inflate the layout or wrap a view that is already inflated.
 * The short inflate and bind overloads pass a null component to the deprecated overloads, which
 * call ViewDataBinding's inflateInternal or bind with the layout id. The class declares no
 * bindable variables, so the binding only exposes views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentOnboardingRewardsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final AppCompatButton buttonDismiss;

  /**
   * The subclass passes in views it has already found in the layout, and each final field is
   * assigned once here.
   */
  public FragmentOnboardingRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonAction, AppCompatButton buttonDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.buttonDismiss = buttonDismiss;
  }

  @NonNull
  public static FragmentOnboardingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is null because this layout reads nothing from a binding component's adapters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentOnboardingRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Nullable
  public static FragmentOnboardingRewardsBinding bind(@NonNull View view) {
    // Delegates with a null component, matching the inflate overloads above.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingRewardsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_rewards, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated hierarchy is returned unattached,
    // and the caller must add it to a parent.
    return ViewDataBinding.<FragmentOnboardingRewardsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_rewards, null, false, component);
  }

  @Deprecated
  @Nullable
  public static FragmentOnboardingRewardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The object returned by ViewDataBinding.bind is cast to this binding type.
    return (FragmentOnboardingRewardsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_onboarding_rewards);
  }
}

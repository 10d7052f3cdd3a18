/*
 * Declares typed, non-null handles to the four views of the rewards login layout and the static
 * methods that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_rewards_login, and every bind overload ends in the base bind with the same
 * layout id. The constructor only stores view references that a subclass has already found in the
 * tree.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

/**
 * Abstract, so callers get instances only from inflate or bind, which return the subclass that
 * locates the views.
 */
public abstract class FragmentRewardsLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rewardLoginFragmentConstraintLayout;

  @NonNull
  public final AppCompatTextView rewardsLoginFragmentLearnMoreText;

  @NonNull
  public final MaterialButton rewardsLoginFragmentLoginButton;

  @NonNull
  public final MaterialButton rewardsLoginFragmentSignupButton;

  /**
   * The view arguments must already be looked up in the inflated tree; _localFieldCount goes
   * straight to the base class as the count of observed local fields.
   */
  public FragmentRewardsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rewardLoginFragmentConstraintLayout,
      AppCompatTextView rewardsLoginFragmentLearnMoreText,
      MaterialButton rewardsLoginFragmentLoginButton,
      MaterialButton rewardsLoginFragmentSignupButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardLoginFragmentConstraintLayout = rewardLoginFragmentConstraintLayout;
    this.rewardsLoginFragmentLearnMoreText = rewardsLoginFragmentLearnMoreText;
    this.rewardsLoginFragmentLoginButton = rewardsLoginFragmentLoginButton;
    this.rewardsLoginFragmentSignupButton = rewardsLoginFragmentSignupButton;
  }

  @NonNull
  public static FragmentRewardsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so no DataBindingComponent is attached; root is marked non-null
    // here, although the overload it calls also accepts null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentRewardsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with a null component: no parent and no attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsLoginBinding>inflateInternal(inflater, R.layout.fragment_rewards_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsLoginBinding>inflateInternal(inflater, R.layout.fragment_rewards_login, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_rewards_login; the result is cast to this type.
   */
  public static FragmentRewardsLoginBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRewardsLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRewardsLoginBinding)bind(component, view, R.layout.fragment_rewards_login);
  }
}

/*
 * Gives typed access to the views of the checkout rewards layout: the root frame, the error frame,
 * three guidelines, a content area with title, points and info icon, four redeemable buttons, a
 * points-limit warning and an ignore-points option, plus an included separator binding. It
 * declares no bindable variables, so it serves only as a typed view lookup. Text, listeners and
 * state on these views must be set by the caller. The static inflate and bind methods hand
 * R.layout.fragment_checkout_rewards and a binding component to ViewDataBinding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lorretor.lorsazo_android.R;

/**
 * Abstract so that a concrete subclass can resolve the views from the inflated tree and pass them
 * to the constructor.
 */
public abstract class FragmentCheckoutRewardsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutError;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView iconPointsLimitWarning;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final MaterialRadioButton radioButtonIgnorePoints;

  @NonNull
  public final MaterialButton redeemableButton01;

  @NonNull
  public final MaterialButton redeemableButton02;

  @NonNull
  public final MaterialButton redeemableButton03;

  @NonNull
  public final MaterialButton redeemableButton04;

  @NonNull
  public final ConstraintLayout rewardsContent;

  @NonNull
  public final TextView rewardsPoints;

  @NonNull
  public final TextView rewardsTitle;

  /**
   * Nested binding for the included separator layout. Its root view is reached through this
   * object, not as a direct view field.
   */
  @NonNull
  public final ViewSeparatorSmallBinding separator1;

  @NonNull
  public final TextView textIgnorePoints;

  @NonNull
  public final TextView textPointsLimitWarning;

  /**
   * Stores each resolved view. _localFieldCount is the number of observables watched, and the
   * concrete subclass passes 0.
   */
  public FragmentCheckoutRewardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, FrameLayout frameLayoutError,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
      ImageView iconPointsLimitWarning, ImageView infoIcon,
      MaterialRadioButton radioButtonIgnorePoints, MaterialButton redeemableButton01,
      MaterialButton redeemableButton02, MaterialButton redeemableButton03,
      MaterialButton redeemableButton04, ConstraintLayout rewardsContent,
      TextView rewardsPoints, TextView rewardsTitle, ViewSeparatorSmallBinding separator1,
      TextView textIgnorePoints, TextView textPointsLimitWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.frameLayoutError = frameLayoutError;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.iconPointsLimitWarning = iconPointsLimitWarning;
    this.infoIcon = infoIcon;
    this.radioButtonIgnorePoints = radioButtonIgnorePoints;
    this.redeemableButton01 = redeemableButton01;
    this.redeemableButton02 = redeemableButton02;
    this.redeemableButton03 = redeemableButton03;
    this.redeemableButton04 = redeemableButton04;
    this.rewardsContent = rewardsContent;
    this.rewardsPoints = rewardsPoints;
    this.rewardsTitle = rewardsTitle;
    this.separator1 = separator1;
    this.textIgnorePoints = textIgnorePoints;
    this.textPointsLimitWarning = textPointsLimitWarning;
  }

  /**
   * Uses the app-wide default binding component. root and attachToRoot behave as in
   * LayoutInflater.
   */
  @NonNull
  public static FragmentCheckoutRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckoutRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckoutRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the rewards layout and returns the binding for it.
    return ViewDataBinding.<FragmentCheckoutRewardsBinding>inflateInternal(inflater, R.layout.fragment_checkout_rewards, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentCheckoutRewardsBinding>inflateInternal(inflater, R.layout.fragment_checkout_rewards, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutRewardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (FragmentCheckoutRewardsBinding)bind(component, view, R.layout.fragment_checkout_rewards);
  }
}

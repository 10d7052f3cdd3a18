/*
 * Declares the view references and two bindable variables for the view_rewards_points_progress
 * layout: a points-progress state object and a history-button visibility flag. The setters are
 * left abstract for a concrete subclass. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout id and cast the result to this type.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * getters only return the stored fields, so they reflect the last setter call even before the
 * views have been rebound.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

/**
 * This class holds all View -> ViewModel bindings for the associated layout.
 */
public abstract class ViewRewardsPointsProgressBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, from the values the subclass
   * takes out of its bindings array.
   */
  @NonNull
  public final MaterialButton rewardsPointsViewDetailsButton;

  @NonNull
  public final AppCompatTextView rewardsPointsViewFirstRedeemableValueText;

  @NonNull
  public final MaterialButton rewardsPointsViewHistoryButton;

  @NonNull
  public final AppCompatTextView rewardsPointsViewMaxRedeemableValueText;

  @NonNull
  public final ProgressBar rewardsPointsViewProgressBar;

  @NonNull
  public final View rewardsPointsViewRedeemOptionMarker1;

  @NonNull
  public final View rewardsPointsViewRedeemOptionMarker2;

  @NonNull
  public final View rewardsPointsViewRedeemOptionMarker3;

  @NonNull
  public final AppCompatTextView rewardsPointsViewRedeemableValueText;

  @NonNull
  public final AppCompatTextView rewardsPointsViewRedeemableValueTitleText;

  @NonNull
  public final AppCompatTextView rewardsPointsViewSecondRedeemableValueText;

  @NonNull
  public final AppCompatTextView rewardsPointsViewSubtitleText;

  @NonNull
  public final AppCompatTextView rewardsPointsViewThirdRedeemableValueText;

  @NonNull
  public final AppCompatTextView rewardsPointsViewTitleText;

  /**
   * Written by setState in the subclass, which also marks it dirty and requests a rebind; null is
   * allowed.
   */
  @Bindable
  protected ProfileRewardsPointsProgressState mState;

  /**
   * False until setViewHistoryVisibility is called.
   */
  @Bindable
  protected boolean mViewHistoryVisibility;

  public ViewRewardsPointsProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton rewardsPointsViewDetailsButton,
      AppCompatTextView rewardsPointsViewFirstRedeemableValueText,
      MaterialButton rewardsPointsViewHistoryButton,
      AppCompatTextView rewardsPointsViewMaxRedeemableValueText,
      ProgressBar rewardsPointsViewProgressBar, View rewardsPointsViewRedeemOptionMarker1,
      View rewardsPointsViewRedeemOptionMarker2, View rewardsPointsViewRedeemOptionMarker3,
      AppCompatTextView rewardsPointsViewRedeemableValueText,
      AppCompatTextView rewardsPointsViewRedeemableValueTitleText,
      AppCompatTextView rewardsPointsViewSecondRedeemableValueText,
      AppCompatTextView rewardsPointsViewSubtitleText,
      AppCompatTextView rewardsPointsViewThirdRedeemableValueText,
      AppCompatTextView rewardsPointsViewTitleText) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass in this
    // document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsPointsViewDetailsButton = rewardsPointsViewDetailsButton;
    this.rewardsPointsViewFirstRedeemableValueText = rewardsPointsViewFirstRedeemableValueText;
    this.rewardsPointsViewHistoryButton = rewardsPointsViewHistoryButton;
    this.rewardsPointsViewMaxRedeemableValueText = rewardsPointsViewMaxRedeemableValueText;
    this.rewardsPointsViewProgressBar = rewardsPointsViewProgressBar;
    this.rewardsPointsViewRedeemOptionMarker1 = rewardsPointsViewRedeemOptionMarker1;
    this.rewardsPointsViewRedeemOptionMarker2 = rewardsPointsViewRedeemOptionMarker2;
    this.rewardsPointsViewRedeemOptionMarker3 = rewardsPointsViewRedeemOptionMarker3;
    this.rewardsPointsViewRedeemableValueText = rewardsPointsViewRedeemableValueText;
    this.rewardsPointsViewRedeemableValueTitleText = rewardsPointsViewRedeemableValueTitleText;
    this.rewardsPointsViewSecondRedeemableValueText = rewardsPointsViewSecondRedeemableValueText;
    this.rewardsPointsViewSubtitleText = rewardsPointsViewSubtitleText;
    this.rewardsPointsViewThirdRedeemableValueText = rewardsPointsViewThirdRedeemableValueText;
    this.rewardsPointsViewTitleText = rewardsPointsViewTitleText;
  }

  /**
   * The implementation in this document stores the value, sets its dirty bit and requests a
   * rebind.
   */
  public abstract void setState(@Nullable ProfileRewardsPointsProgressState state);

  @Nullable
  public ProfileRewardsPointsProgressState getState() {
    return mState;
  }

  public abstract void setViewHistoryVisibility(boolean viewHistoryVisibility);

  public boolean getViewHistoryVisibility() {
    return mViewHistoryVisibility;
  }

  /**
   * Inflates the layout into parent, attaching it only when attachToParent is true, with the
   * default binding component.
   */
  @NonNull
  public static ViewRewardsPointsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. The cast assumes R.layout.view_rewards_points_progress yields a
   * binding of this type.
   */
  @NonNull
  @Deprecated
  public static ViewRewardsPointsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ViewRewardsPointsProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_rewards_points_progress, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ViewRewardsPointsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRewardsPointsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against.
    return (ViewRewardsPointsProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_rewards_points_progress, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view, which must be the root of this layout, using the default
   * component.
   */
  public static ViewRewardsPointsProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRewardsPointsProgressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Same path as the one-argument bind, but with the caller's component instead of the default
    // one.
    return (ViewRewardsPointsProgressBinding)bind(bindingComponent, view, R.layout.view_rewards_points_progress);
  }
}

/*
 * Declares the views of the rewards error layout, an alert icon, a message and four guidelines,
 * along with three bindable inputs: a content state, a visibility state and a view model. The
 * setters are abstract, so the implementation decides how each input marks itself dirty. The
 * getters here return whatever value was last stored in the matching field. The factories that
 * take no component fall back to DataBindingUtil.getDefaultComponent(). The other bindings shown
 * pass null in that case instead.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.rewards.ui.RewardsVisibilityState;
import ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorContentState;
import ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentRewardsErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView message;

  /**
   * Protected so the implementation's setter can write it. It is null until a content state is
   * set.
   */
  @Bindable
  protected RewardsErrorContentState mContentState;

  @Bindable
  protected RewardsVisibilityState mVisibilityState;

  @Bindable
  protected RewardsErrorViewModel mVm;

  public FragmentRewardsErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alertIcon, Guideline guidelineBottom, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertIcon = alertIcon;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.message = message;
  }

  public abstract void setContentState(@Nullable RewardsErrorContentState contentState);

  /**
   * Returns the field as last assigned, or null before any setContentState call.
   */
  @Nullable
  public RewardsErrorContentState getContentState() {
    return mContentState;
  }

  public abstract void setVisibilityState(@Nullable RewardsVisibilityState visibilityState);

  /**
   * Returns the last visibility state stored, or null if none was set.
   */
  @Nullable
  public RewardsVisibilityState getVisibilityState() {
    return mVisibilityState;
  }

  public abstract void setVm(@Nullable RewardsErrorViewModel vm);

  /**
   * Returns the last view model stored, or null if none was set.
   */
  @Nullable
  public RewardsErrorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRewardsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsErrorBinding>inflateInternal(inflater, R.layout.fragment_rewards_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with the default component; the caller adds the returned root to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsErrorBinding>inflateInternal(inflater, R.layout.fragment_rewards_error, null, false, component);
  }

  public static FragmentRewardsErrorBinding bind(@NonNull View view) {
    // Binds an existing view with the default component, as the inflate helpers do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardsErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type for a view inflated from the error layout.
    return (FragmentRewardsErrorBinding)bind(component, view, R.layout.fragment_rewards_error);
  }
}

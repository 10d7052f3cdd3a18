/*
 * Declares the views and two observable inputs of the empty rewards challenges layout, and gives
 * static factories to inflate it or bind an existing view. The inputs are RxJava Observables: one
 * supplies the description text, the other the enabled state. The abstract setters are implemented
 * by the generated subclass, which stores the value in these protected fields and schedules a
 * rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;

public abstract class ViewRewardsChallengesEmptyBinding extends ViewDataBinding {
  /**
   * Found by id in the layout and given no binding expression.
   */
  public final AppCompatImageView icPoints;

  public final TextView tvCheckBackSoon;

  /**
   * Bound view whose text comes from mEmptyDescription.
   */
  public final TextView viewRewardsChallengesEmptyDescriptionText;

  /**
   * Written only by the subclass setter; the getter returns the same reference, and it is null
   * until set.
   */
  protected Observable<String> mEmptyDescription;

  /**
   * Drives the root container's visibility in the subclass.
   */
  protected Observable<Boolean> mEnabled;

  /**
   * The subclass passes 0 for _localFieldCount, since the Observables are not watched as
   * observable fields.
   */
  public ViewRewardsChallengesEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icPoints, TextView tvCheckBackSoon,
      TextView viewRewardsChallengesEmptyDescriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icPoints = icPoints;
    this.tvCheckBackSoon = tvCheckBackSoon;
    this.viewRewardsChallengesEmptyDescriptionText = viewRewardsChallengesEmptyDescriptionText;
  }

  /**
   * Implementations must record a change flag and request a rebind, or the view will not update.
   */
  public abstract void setEmptyDescription(Observable<String> emptyDescription);

  public Observable<String> getEmptyDescription() {
    return mEmptyDescription;
  }

  public abstract void setEnabled(Observable<Boolean> enabled);

  public Observable<Boolean> getEnabled() {
    return mEnabled;
  }

  public static ViewRewardsChallengesEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRewardsChallengesEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates view_rewards_challenges_empty with the given component, which must supply the view
    // and text adapters used while binding.
    return ViewDataBinding.<ViewRewardsChallengesEmptyBinding>inflateInternal(inflater, R.layout.view_rewards_challenges_empty, root, attachToRoot, component);
  }

  public static ViewRewardsChallengesEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRewardsChallengesEmptyBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and false attach give an unattached root with no parent layout params.
    return ViewDataBinding.<ViewRewardsChallengesEmptyBinding>inflateInternal(inflater, R.layout.view_rewards_challenges_empty, null, false, component);
  }

  public static ViewRewardsChallengesEmptyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRewardsChallengesEmptyBinding bind(View view, Object component) {
    // The cast relies on the view being the root of view_rewards_challenges_empty.
    return (ViewRewardsChallengesEmptyBinding)bind(component, view, R.layout.view_rewards_challenges_empty);
  }
}

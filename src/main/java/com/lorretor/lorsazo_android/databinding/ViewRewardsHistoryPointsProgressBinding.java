/*
 * Wraps the rewards history points-progress layout. Its only exposed member is the binding of an
 * included points-progress layout. Static inflate and bind factories create a binding or attach
 * one to an existing view. Overloads lacking a component argument use DataBindingUtil's default
 * component. The concrete subclass forwards invalidation, pending-binding checks and the lifecycle
 * owner to the included binding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewRewardsHistoryPointsProgressBinding extends ViewDataBinding {

  @NonNull
  public final ViewRewardsPointsProgressBinding viewPointsProgress;

  /**
   * ViewRewardsHistoryPointsProgressBindingImpl passes 1 as _localFieldCount, because it observes
   * this included binding as local field 0.
   */
  public ViewRewardsHistoryPointsProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewRewardsPointsProgressBinding viewPointsProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPointsProgress = viewPointsProgress;
  }

  @NonNull
  public static ViewRewardsHistoryPointsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component. When attachToRoot is true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRewardsHistoryPointsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryPointsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_rewards_history_points_progress and returns the binding tied
    // to it.
    return ViewDataBinding.<ViewRewardsHistoryPointsProgressBinding>inflateInternal(inflater, R.layout.view_rewards_history_points_progress, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryPointsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewRewardsHistoryPointsProgressBinding>inflateInternal(inflater, R.layout.view_rewards_history_points_progress, null, false, bindingComponent);
  }

  @NonNull
  public static ViewRewardsHistoryPointsProgressBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryPointsProgressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class for the view.
    return (ViewRewardsHistoryPointsProgressBinding)bind(bindingComponent, view, R.layout.view_rewards_history_points_progress);
  }
}

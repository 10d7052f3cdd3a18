/*
 * Holds typed references to the nine views of the rewards take-tour layout and offers static
 * factories that either inflate R.layout.view_profile_rewards_take_tour or attach to a view that
 * is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal, and every
 * bind overload ends in ViewDataBinding.bind, both keyed on that layout id. The library then
 * returns the concrete subclass, which fills these fields. The class is abstract, so callers get
 * instances only through these factories.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewProfileRewardsTakeTourBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout container;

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

  @NonNull
  public final TextView rewardsTourBadge;

  /**
   * Stores each view passed in by the concrete subclass; the argument order must match the order
   * in which the subclass casts its bindings array, or a view lands in the wrong field or fails
   * its cast.
   */
  public ViewProfileRewardsTakeTourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView action, ImageView arrow, ConstraintLayout container,
      Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, TextView message, TextView rewardsTourBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.arrow = arrow;
    this.container = container;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.message = message;
    this.rewardsTourBadge = rewardsTourBadge;
  }

  @NonNull
  public static ViewProfileRewardsTakeTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewProfileRewardsTakeTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileRewardsTakeTourBinding>inflateInternal(inflater, R.layout.view_profile_rewards_take_tour, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileRewardsTakeTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload with a null component, which inflates with
    // no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewProfileRewardsTakeTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProfileRewardsTakeTourBinding>inflateInternal(inflater, R.layout.view_profile_rewards_take_tour, null, false, component);
  }

  public static ViewProfileRewardsTakeTourBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewProfileRewardsTakeTourBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the cast narrows
    // its ViewDataBinding result to this type.
    return (ViewProfileRewardsTakeTourBinding)bind(component, view, R.layout.view_profile_rewards_take_tour);
  }
}

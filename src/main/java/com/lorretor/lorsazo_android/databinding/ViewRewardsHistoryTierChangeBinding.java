/*
 * Holds typed references to the views of the rewards history tier-change layout: date and
 * description TextViews, an icon ImageView and four ConstraintLayout Guidelines. Static inflate
 * and bind factories create a binding for that layout or attach one to an existing view. Overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one. The constructor only stores views that a subclass has
 * already located and cast.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewRewardsHistoryTierChangeBinding extends ViewDataBinding {

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView icon;

  /**
   * Views must be passed in this parameter order. _localFieldCount tells ViewDataBinding how many
   * observed fields to reserve.
   */
  public ViewRewardsHistoryTierChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView description, Guideline guidelineBottom,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.description = description;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.icon = icon;
  }

  @NonNull
  public static ViewRewardsHistoryTierChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component. When attachToRoot is true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRewardsHistoryTierChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so layout parameters that depend on a parent
    // are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryTierChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_rewards_history_tier_change and returns the binding tied to
    // it. The type argument fixes which binding class the caller receives.
    return ViewDataBinding.<ViewRewardsHistoryTierChangeBinding>inflateInternal(inflater, R.layout.view_rewards_history_tier_change, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryTierChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<ViewRewardsHistoryTierChangeBinding>inflateInternal(inflater, R.layout.view_rewards_history_tier_change, null, false, bindingComponent);
  }

  @NonNull
  public static ViewRewardsHistoryTierChangeBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryTierChangeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class for the view, and the result is cast to this type.
    return (ViewRewardsHistoryTierChangeBinding)bind(bindingComponent, view, R.layout.view_rewards_history_tier_change);
  }
}

/*
 * Abstract binding type for the view_rewards_info_item layout, exposing a center guideline and
 * three text views plus one bindable RewardsInfoItem. Its non-deprecated bind and inflate
 * overloads pass DataBindingUtil's default component rather than null. Each overload ends in
 * ViewDataBinding.inflateInternal or the layout-id bind lookup with
 * R.layout.view_rewards_info_item.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.rewards.ui.info.RewardsInfoItem;

import com.lorretor.lorsazo_android.R;

public abstract class ViewRewardsInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView pointsPerDollar;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewValue2;

  /**
   * Only the subclass's setData writes this field, which may be null, and getData returns it
   * unchanged.
   */
  @Bindable
  protected RewardsInfoItem mData;

  /**
   * Only stores views the subclass has already located; the order of the parameters must match the
   * casts in the subclass constructor.
   */
  public ViewRewardsInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineCenter, TextView pointsPerDollar, TextView textViewLabel,
      TextView textViewValue2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineCenter = guidelineCenter;
    this.pointsPerDollar = pointsPerDollar;
    this.textViewLabel = textViewLabel;
    this.textViewValue2 = textViewValue2;
  }

  @NonNull
  public static ViewRewardsInfoItemBinding bind(@NonNull View view) {
    // Passes the default binding component. The Impl constructor still needs a component that supplies
    // a TextViewBindingAdapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setData(@Nullable RewardsInfoItem data);

  @Nullable
  public RewardsInfoItem getData() {
    return mData;
  }

  @NonNull
  public static ViewRewardsInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root still has to be added to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRewardsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the default component even when a parent is given, so every non-deprecated path gets
    // the same adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewRewardsInfoItemBinding>inflateInternal(inflater, R.layout.view_rewards_info_item, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewRewardsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewRewardsInfoItemBinding>inflateInternal(inflater, R.layout.view_rewards_info_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewRewardsInfoItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view is the root of a view_rewards_info_item layout.
    return (ViewRewardsInfoItemBinding)bind(bindingComponent, view, R.layout.view_rewards_info_item);
    }
}

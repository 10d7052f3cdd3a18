/*
 * Abstract binding for R.layout.view_profile_rewards_progression_card. It exposes eight views of
 * the card: an icon, four TextViews, a separator View, a FrameLayout and a RecyclerView, plus one
 * bindable ProgressionCard value named state. A subclass must implement setState, and getState
 * returns the stored value. Unlike the other bindings here, the public inflate and bind methods
 * pass DataBindingUtil's default component, rather than null, into the deprecated overloads. Those
 * overloads inflate or bind the layout by id through ViewDataBinding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.profile.ui.progress.ProgressionCard;

import com.lorretor.lorsazo_android.R;

public abstract class ViewProfileRewardsProgressionCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView recyclerViewCheckMarks;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewDaysLeft;

  @NonNull
  public final TextView textViewEarningRateInfo;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Null until a setter stores a value; getState returns this field as is.
   */
  @Bindable
  protected ProgressionCard mState;

  /**
   * The views arrive already located by the subclass, and each is stored once in a final field.
   */
  public ViewProfileRewardsProgressionCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewIcon, FrameLayout listContainer,
      RecyclerView recyclerViewCheckMarks, View separator, TextView textViewDaysLeft,
      TextView textViewEarningRateInfo, TextView textViewSubtitle, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.listContainer = listContainer;
    this.recyclerViewCheckMarks = recyclerViewCheckMarks;
    this.separator = separator;
    this.textViewDaysLeft = textViewDaysLeft;
    this.textViewEarningRateInfo = textViewEarningRateInfo;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implemented by the subclass; getState only reads mState, so an implementation must store into
   * it for getState to return the value.
   */
  public abstract void setState(@Nullable ProgressionCard state);

  @Nullable
  public ProgressionCard getState() {
    return mState;
  }

  @NonNull
  public static ViewProfileRewardsProgressionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProfileRewardsProgressionCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProfileRewardsProgressionCardBinding bind(@NonNull View view) {
    // Binds an already inflated view tree of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProfileRewardsProgressionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated card is added to root.
    return ViewDataBinding.<ViewProfileRewardsProgressionCardBinding>inflateInternal(inflater, R.layout.view_profile_rewards_progression_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewProfileRewardsProgressionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller adds the returned root view itself.
    return ViewDataBinding.<ViewProfileRewardsProgressionCardBinding>inflateInternal(inflater, R.layout.view_profile_rewards_progression_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewProfileRewardsProgressionCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // component may be null; the cast requires view to be the root of this layout.
    return (ViewProfileRewardsProgressionCardBinding)bind(component, view, R.layout.view_profile_rewards_progression_card);
  }
}

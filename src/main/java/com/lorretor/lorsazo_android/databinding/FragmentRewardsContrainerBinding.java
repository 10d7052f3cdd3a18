/*
 * Declares the views of the rewards container layout: a MotionLayout root holding a header card,
 * an image and two fragment containers. It also provides static helpers that inflate that layout
 * or bind an existing view as this type. It holds no bindable variables. The factories without a
 * component argument pass null instead of a default component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lorretor.lorsazo_android.R;

/**
 * Only stores the views handed to it; the subclass decides which slot feeds each field.
 */
public abstract class FragmentRewardsContrainerBinding extends ViewDataBinding {
  @NonNull
  public final CardView rewardsFragmentHeaderCard;

  @NonNull
  public final FragmentContainerView rewardsFragmentProfileIcon;

  /**
   * Root view of the layout; the implementation takes it from slot 0.
   */
  @NonNull
  public final MotionLayout rewardsFragmentRoot;

  @NonNull
  public final AppCompatImageView rewardsFragmentSkipRewardsImage;

  @NonNull
  public final FragmentContainerView rewardsFragmentStateContainer;

  /**
   * Fields are final and marked non-null, so the subclass has to pass a view for every one.
   */
  public FragmentRewardsContrainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView rewardsFragmentHeaderCard,
      FragmentContainerView rewardsFragmentProfileIcon, MotionLayout rewardsFragmentRoot,
      AppCompatImageView rewardsFragmentSkipRewardsImage,
      FragmentContainerView rewardsFragmentStateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsFragmentHeaderCard = rewardsFragmentHeaderCard;
    this.rewardsFragmentProfileIcon = rewardsFragmentProfileIcon;
    this.rewardsFragmentRoot = rewardsFragmentRoot;
    this.rewardsFragmentSkipRewardsImage = rewardsFragmentSkipRewardsImage;
    this.rewardsFragmentStateContainer = rewardsFragmentStateContainer;
  }

  @NonNull
  public static FragmentRewardsContrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component. The layout resource is fixed, so only the parent and attach choice
    // vary.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsContrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsContrainerBinding>inflateInternal(inflater, R.layout.fragment_rewards_contrainer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsContrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached; the caller adds the returned root where it belongs.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsContrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsContrainerBinding>inflateInternal(inflater, R.layout.fragment_rewards_contrainer, null, false, component);
  }

  /**
   * Wraps an already inflated view, with the two-argument form casting the library's result to
   * this type.
   */
  public static FragmentRewardsContrainerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRewardsContrainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRewardsContrainerBinding)bind(component, view, R.layout.fragment_rewards_contrainer);
  }
}

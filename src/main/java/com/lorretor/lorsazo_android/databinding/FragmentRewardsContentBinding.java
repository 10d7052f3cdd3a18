/*
 * Declares the views of the rewards-content layout: a swipe-refresh root, a scroll view, a content
 * layout and three fragment containers. It also provides static helpers that inflate that layout
 * or bind an already inflated view and return it as this type. It holds no bindable variables. The
 * factories that take no component pass null rather than a default component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorretor.lorsazo_android.R;

/**
 * Only stores the views handed to it; the concrete subclass decides which slot becomes which
 * field.
 */
public abstract class FragmentRewardsContentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView rewardsContentFragmentChallengesContainer;

  @NonNull
  public final ConstraintLayout rewardsContentFragmentContentRoot;

  @NonNull
  public final FragmentContainerView rewardsContentFragmentPointsContainer;

  @NonNull
  public final FragmentContainerView rewardsContentFragmentSavingsPassContainer;

  @NonNull
  public final NestedScrollView rewardsContentFragmentScrollRoot;

  /**
   * Outermost view of the layout; the implementation takes it from slot 0.
   */
  @NonNull
  public final SwipeRefreshLayout rewardsContentFragmentSwipeRoot;

  /**
   * Each field is assigned once and is final, so a binding always refers to the views of the one
   * tree it was built from.
   */
  public FragmentRewardsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView rewardsContentFragmentChallengesContainer,
      ConstraintLayout rewardsContentFragmentContentRoot,
      FragmentContainerView rewardsContentFragmentPointsContainer,
      FragmentContainerView rewardsContentFragmentSavingsPassContainer,
      NestedScrollView rewardsContentFragmentScrollRoot,
      SwipeRefreshLayout rewardsContentFragmentSwipeRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsContentFragmentChallengesContainer = rewardsContentFragmentChallengesContainer;
    this.rewardsContentFragmentContentRoot = rewardsContentFragmentContentRoot;
    this.rewardsContentFragmentPointsContainer = rewardsContentFragmentPointsContainer;
    this.rewardsContentFragmentSavingsPassContainer = rewardsContentFragmentSavingsPassContainer;
    this.rewardsContentFragmentScrollRoot = rewardsContentFragmentScrollRoot;
    this.rewardsContentFragmentSwipeRoot = rewardsContentFragmentSwipeRoot;
  }

  @NonNull
  public static FragmentRewardsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component. The layout resource is fixed, so the only choices left are
    // the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsContentBinding>inflateInternal(inflater, R.layout.fragment_rewards_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, leaving the caller to add the returned root to a
    // hierarchy.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsContentBinding>inflateInternal(inflater, R.layout.fragment_rewards_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The two-argument form casts the library's
   * result to this type.
   */
  public static FragmentRewardsContentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRewardsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRewardsContentBinding)bind(component, view, R.layout.fragment_rewards_content);
  }
}

/*
 * Abstract binding for the fragment_rewards_error_new layout. It exposes the alert icon, error
 * text, retry button and swipe-refresh root as final fields. Every static inflate and bind
 * overload ends in inflateInternal or bind with that layout id and, by default, passes a null
 * component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentRewardsErrorNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView rewardsErrorDialogAlertIcon;

  @NonNull
  public final AppCompatTextView rewardsErrorDialogErrorText;

  @NonNull
  public final MaterialButton rewardsErrorDialogRetryButton;

  @NonNull
  public final SwipeRefreshLayout rewardsErrorFragmentSwipeRoot;

  /**
   * Subclasses pass in the views taken from their mapped bindings array. _localFieldCount is the
   * number of observed fields.
   */
  public FragmentRewardsErrorNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView rewardsErrorDialogAlertIcon, AppCompatTextView rewardsErrorDialogErrorText,
      MaterialButton rewardsErrorDialogRetryButton, SwipeRefreshLayout rewardsErrorFragmentSwipeRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsErrorDialogAlertIcon = rewardsErrorDialogAlertIcon;
    this.rewardsErrorDialogErrorText = rewardsErrorDialogErrorText;
    this.rewardsErrorDialogRetryButton = rewardsErrorDialogRetryButton;
    this.rewardsErrorFragmentSwipeRoot = rewardsErrorFragmentSwipeRoot;
  }

  @NonNull
  public static FragmentRewardsErrorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component, because this layout's implementation makes no
    // component-adapter calls.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentRewardsErrorNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params come from no
    // container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsErrorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.fragment_rewards_error_new and returns its binding. The deprecated
    // overloads only add the component argument.
    return ViewDataBinding.<FragmentRewardsErrorNewBinding>inflateInternal(inflater, R.layout.fragment_rewards_error_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsErrorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsErrorNewBinding>inflateInternal(inflater, R.layout.fragment_rewards_error_new, null, false, component);
  }

  public static FragmentRewardsErrorNewBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_rewards_error_new, because the bind below
    // looks the binding up by that layout id.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRewardsErrorNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRewardsErrorNewBinding)bind(component, view, R.layout.fragment_rewards_error_new);
  }
}

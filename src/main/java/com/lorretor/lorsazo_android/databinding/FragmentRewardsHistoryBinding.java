/*
 * Abstract binding for fragment_rewards_history. It exposes the toolbar, list, swipe refresh,
 * constraint container and two included layouts, held as nested bindings, plus a bindable view
 * model. setVm is left to the implementation, which stores the model and schedules a rebind. The
 * default inflate and bind overloads pass DataBindingUtil.getDefaultComponent(), because the
 * implementation reaches its swipe-refresh adapter through that component and checks that it is
 * present.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.lorsazo.customer.features.profile.ui.rewards.history.RewardsHistoryViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentRewardsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * These are bindings of included layouts, not plain views. The parent sets their variables
   * during its own pass.
   */
  @NonNull
  public final ViewRewardsEmptyStateBinding emptyView;

  @NonNull
  public final ViewErrorListBinding errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the implementation's setVm and read back through getVm.
   */
  @Bindable
  protected RewardsHistoryViewModel mVm;

  public FragmentRewardsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ViewRewardsEmptyStateBinding emptyView,
      ViewErrorListBinding errorView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable RewardsHistoryViewModel vm);

  @Nullable
  public RewardsHistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. If none has been set, the implementation's constructor
    // check fails at inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.fragment_rewards_history and returns its binding. The deprecated overloads
    // let a caller pass a component other than the default.
    return ViewDataBinding.<FragmentRewardsHistoryBinding>inflateInternal(inflater, R.layout.fragment_rewards_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsHistoryBinding>inflateInternal(inflater, R.layout.fragment_rewards_history, null, false, component);
  }

  public static FragmentRewardsHistoryBinding bind(@NonNull View view) {
    // The view must be the root of fragment_rewards_history, since the binding is looked up by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRewardsHistoryBinding)bind(component, view, R.layout.fragment_rewards_history);
  }
}

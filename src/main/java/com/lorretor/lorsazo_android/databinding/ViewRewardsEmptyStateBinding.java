/*
 * Declares the binding for the rewards empty state layout, which keeps no view references and
 * takes two RxJava Observables: one for visibility and one for the tier description text. Static
 * factories inflate the layout or bind an existing view with either the default or a given binding
 * component. The generated subclass implements the setters, stores the values in the protected
 * fields and decides how they reach the views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;

public abstract class ViewRewardsEmptyStateBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned as is by getIsVisible; null until set.
   */
  protected Observable<Boolean> mIsVisible;

  protected Observable<String> mTierDescription;

  /**
   * Only views that are tied to expressions exist in this layout's binding, so no view fields are
   * passed.
   */
  public ViewRewardsEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to flag the change and request a rebind so the layout reflects
   * the new source.
   */
  public abstract void setIsVisible(Observable<Boolean> isVisible);

  public Observable<Boolean> getIsVisible() {
    return mIsVisible;
  }

  /**
   * Supplies the text for the layout's tier description binding.
   */
  public abstract void setTierDescription(Observable<String> tierDescription);

  public Observable<String> getTierDescription() {
    return mTierDescription;
  }

  public static ViewRewardsEmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRewardsEmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component given here must provide whatever binding adapters the layout's expressions
    // need.
    return ViewDataBinding.<ViewRewardsEmptyStateBinding>inflateInternal(inflater, R.layout.view_rewards_empty_state, root, attachToRoot, component);
  }

  public static ViewRewardsEmptyStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRewardsEmptyStateBinding inflate(LayoutInflater inflater,
      Object component) {
    // Returns an unattached root inflated without a parent.
    return ViewDataBinding.<ViewRewardsEmptyStateBinding>inflateInternal(inflater, R.layout.view_rewards_empty_state, null, false, component);
  }

  public static ViewRewardsEmptyStateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRewardsEmptyStateBinding bind(View view, Object component) {
    // Binds a view already inflated from view_rewards_empty_state; any other layout fails the
    // cast.
    return (ViewRewardsEmptyStateBinding)bind(component, view, R.layout.view_rewards_empty_state);
  }
}

/*
 * Declares the views and nested info bindings of the level-up fragment layout, plus static ways to
 * obtain them. Every inflate overload ends in inflateInternal with the fragment_rewards_level_up
 * layout, filling in a null root, a false attach flag or a null component where the caller gives
 * none. bind wraps a view already inflated from that layout. A subclass supplies the views once
 * through the constructor, and the fields are final after that.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentRewardsLevelUpBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final LottieAnimationView imageViewAnimation;

  @NonNull
  public final RecyclerView recyclerViewCheckMarks;

  @NonNull
  public final ViewRewardsLevelUpInfoBinding viewRewardsLevelUpInfoDuration;

  @NonNull
  public final ViewRewardsLevelUpInfoBinding viewRewardsLevelUpInfoEarningRate;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it is passed on to the
   * base class unchanged.
   */
  public FragmentRewardsLevelUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, MaterialButton buttonContinue, LottieAnimationView imageViewAnimation,
      RecyclerView recyclerViewCheckMarks,
      ViewRewardsLevelUpInfoBinding viewRewardsLevelUpInfoDuration,
      ViewRewardsLevelUpInfoBinding viewRewardsLevelUpInfoEarningRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.buttonContinue = buttonContinue;
    this.imageViewAnimation = imageViewAnimation;
    this.recyclerViewCheckMarks = recyclerViewCheckMarks;
    this.viewRewardsLevelUpInfoDuration = viewRewardsLevelUpInfoDuration;
    this.viewRewardsLevelUpInfoEarningRate = viewRewardsLevelUpInfoEarningRate;
  }

  @NonNull
  public static FragmentRewardsLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component means no custom binding component is supplied; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRewardsLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsLevelUpBinding>inflateInternal(inflater, ca.lorsazo.customer.concrete.rewards.R.layout.fragment_rewards_level_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the root is null and attach is false, so the caller must add the returned
    // root view to a parent itself.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRewardsLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsLevelUpBinding>inflateInternal(inflater, ca.lorsazo.customer.concrete.rewards.R.layout.fragment_rewards_level_up, null, false, component);
  }

  /**
   * Expects a view that is the root of the fragment_rewards_level_up layout.
   */
  public static FragmentRewardsLevelUpBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRewardsLevelUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the layout id given here; the cast narrows it to
    // this type.
    return (FragmentRewardsLevelUpBinding)bind(component, view, ca.lorsazo.customer.concrete.rewards.R.layout.fragment_rewards_level_up);
  }
}

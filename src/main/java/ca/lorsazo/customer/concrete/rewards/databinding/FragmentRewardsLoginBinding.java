/*
 * Declares the four views of the rewards login fragment layout, plus static entry points that
 * inflate or bind that layout. The non-deprecated inflate overloads pass a null component to
 * deprecated overloads, which call inflateInternal with fragment_rewards_login. The one-argument
 * path also passes a null root and a false attach flag. The views arrive through the constructor
 * and are final after that.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentRewardsLoginBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout rewardLoginFragmentConstraintLayout;

  @NonNull
  public final AppCompatTextView rewardsLoginFragmentLearnMoreText;

  @NonNull
  public final MaterialButton rewardsLoginFragmentLoginButton;

  @NonNull
  public final MaterialButton rewardsLoginFragmentSignupButton;

  /**
   * The shown subclass passes 0 for _localFieldCount, since this layout observes no fields; each
   * view argument must sit in exactly this position.
   */
  public FragmentRewardsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rewardLoginFragmentConstraintLayout,
      AppCompatTextView rewardsLoginFragmentLearnMoreText,
      MaterialButton rewardsLoginFragmentLoginButton,
      MaterialButton rewardsLoginFragmentSignupButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardLoginFragmentConstraintLayout = rewardLoginFragmentConstraintLayout;
    this.rewardsLoginFragmentLearnMoreText = rewardsLoginFragmentLearnMoreText;
    this.rewardsLoginFragmentLoginButton = rewardsLoginFragmentLoginButton;
    this.rewardsLoginFragmentSignupButton = rewardsLoginFragmentSignupButton;
  }

  @NonNull
  public static FragmentRewardsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRewardsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentRewardsLoginBinding>inflateInternal(inflater, R.layout.fragment_rewards_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRewardsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsLoginBinding>inflateInternal(inflater, R.layout.fragment_rewards_login, null, false, component);
  }

  public static FragmentRewardsLoginBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRewardsLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the layout id given here; the cast narrows it to
    // this type.
    return (FragmentRewardsLoginBinding)bind(component, view, R.layout.fragment_rewards_login);
  }
}

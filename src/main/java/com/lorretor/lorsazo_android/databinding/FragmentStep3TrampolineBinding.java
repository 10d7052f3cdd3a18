/*
 * Typed holder for the views of the step-3 trampoline layout, R.layout.fragment_step3_trampoline.
 * Callers get an instance through an inflate overload or through bind. Every inflate path ends in
 * the four-argument inflate, which passes the layout id to ViewDataBinding.inflateInternal. bind
 * casts the binding that the runtime returns for an existing view. The constructor only stores the
 * views it receives, and FragmentStep3TrampolineBindingImpl looks them up and passes them in.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentStep3TrampolineBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout cartButtonContainer;

  /**
   * Holds the binding of the included view_cart_message layout, not a plain view. The
   * implementation links it as a contained binding, so its pending work runs during this binding's
   * pass.
   */
  @NonNull
  public final ViewCartMessageBinding cartMessage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText searchAppbarEdittext;

  @NonNull
  public final MaterialButton step3SkeletonBackButton;

  @NonNull
  public final MaterialButton step3SkeletonFavouriteButton;

  @NonNull
  public final CardView step3SkeletonFee;

  @NonNull
  public final ImageView step3SkeletonImage;

  @NonNull
  public final ImageView step3SkeletonInfoIcon;

  @NonNull
  public final ProgressBar step3SkeletonLoadingIndicator;

  @NonNull
  public final CardView step3SkeletonSearchCardContainer;

  @NonNull
  public final CardView step3SkeletonTime;

  @NonNull
  public final CardView step3SkeletonTitle;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding and sizes its table of observed fields. The
   * implementation passes 1, for the included cart message binding.
   */
  public FragmentStep3TrampolineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout cartButtonContainer,
      ViewCartMessageBinding cartMessage, ConstraintLayout constraintLayout,
      EditText searchAppbarEdittext, MaterialButton step3SkeletonBackButton,
      MaterialButton step3SkeletonFavouriteButton, CardView step3SkeletonFee, ImageView step3SkeletonImage,
      ImageView step3SkeletonInfoIcon, ProgressBar step3SkeletonLoadingIndicator,
      CardView step3SkeletonSearchCardContainer, CardView step3SkeletonTime, CardView step3SkeletonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.cartButtonContainer = cartButtonContainer;
    this.cartMessage = cartMessage;
    this.constraintLayout = constraintLayout;
    this.searchAppbarEdittext = searchAppbarEdittext;
    this.step3SkeletonBackButton = step3SkeletonBackButton;
    this.step3SkeletonFavouriteButton = step3SkeletonFavouriteButton;
    this.step3SkeletonFee = step3SkeletonFee;
    this.step3SkeletonImage = step3SkeletonImage;
    this.step3SkeletonInfoIcon = step3SkeletonInfoIcon;
    this.step3SkeletonLoadingIndicator = step3SkeletonLoadingIndicator;
    this.step3SkeletonSearchCardContainer = step3SkeletonSearchCardContainer;
    this.step3SkeletonTime = step3SkeletonTime;
    this.step3SkeletonTitle = step3SkeletonTitle;
  }

  @NonNull
  public static FragmentStep3TrampolineBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument resolves to the deprecated (LayoutInflater, Object) overload, which
    // inflates with no parent and no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentStep3TrampolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component is enough here because the implementation of this layout calls no adapters
    // through mBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentStep3TrampolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. When root is null, the inflated tree is returned detached,
    // whatever attachToRoot says.
    return ViewDataBinding.<FragmentStep3TrampolineBinding>inflateInternal(inflater, R.layout.fragment_step3_trampoline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStep3TrampolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  public static FragmentStep3TrampolineBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout. The runtime looks up the
    // layout by the id passed below.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentStep3TrampolineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_step3_trampoline, so a view from
    // another layout does not yield this type.
    return (FragmentStep3TrampolineBinding)bind(component, view, R.layout.fragment_step3_trampoline);
  }
}

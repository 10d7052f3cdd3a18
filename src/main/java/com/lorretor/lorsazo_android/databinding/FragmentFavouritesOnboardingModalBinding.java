/*
 * Gives typed access to the five views of the favourites onboarding modal layout: a Compose host
 * for the button, an illustration image, a marker view, and title and subtitle text views. A
 * binding comes either from inflating that layout or from wrapping a view already inflated from
 * it. Every inflate and bind overload ends in the library's inflateInternal or bind call with the
 * modal layout id. The binding component is null unless a caller passes one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentFavouritesOnboardingModalBinding extends ViewDataBinding {
  /**
   * Hosts Compose UI inside this view-based layout. Nothing in the binding sets its content, so
   * callers supply that content through this reference after inflation.
   */
  @NonNull
  public final ComposeView favouritesOnBoardingFragmentButton;

  @NonNull
  public final AppCompatImageView favouritesOnBoardingFragmentFavIllustration;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View favouritesOnBoardingFragmentMarker;

  @NonNull
  public final AppCompatTextView favouritesOnBoardingFragmentSubtitle;

  @NonNull
  public final AppCompatTextView favouritesOnBoardingFragmentTitle;

  /**
   * Parameters arrive in the field order declared here, not in the order the views appear in the
   * layout. The subclass does the reordering before calling this.
   */
  public FragmentFavouritesOnboardingModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView favouritesOnBoardingFragmentButton,
      AppCompatImageView favouritesOnBoardingFragmentFavIllustration,
      View favouritesOnBoardingFragmentMarker, AppCompatTextView favouritesOnBoardingFragmentSubtitle,
      AppCompatTextView favouritesOnBoardingFragmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouritesOnBoardingFragmentButton = favouritesOnBoardingFragmentButton;
    this.favouritesOnBoardingFragmentFavIllustration = favouritesOnBoardingFragmentFavIllustration;
    this.favouritesOnBoardingFragmentMarker = favouritesOnBoardingFragmentMarker;
    this.favouritesOnBoardingFragmentSubtitle = favouritesOnBoardingFragmentSubtitle;
    this.favouritesOnBoardingFragmentTitle = favouritesOnBoardingFragmentTitle;
  }

  @NonNull
  public static FragmentFavouritesOnboardingModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFavouritesOnboardingModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavouritesOnboardingModalBinding>inflateInternal(inflater, R.layout.fragment_favourites_onboarding_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavouritesOnboardingModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  @Deprecated
  public static FragmentFavouritesOnboardingModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavouritesOnboardingModalBinding>inflateInternal(inflater, R.layout.fragment_favourites_onboarding_modal, null, false, component);
  }

  public static FragmentFavouritesOnboardingModalBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFavouritesOnboardingModalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFavouritesOnboardingModalBinding)bind(component, view, R.layout.fragment_favourites_onboarding_modal);
  }
}

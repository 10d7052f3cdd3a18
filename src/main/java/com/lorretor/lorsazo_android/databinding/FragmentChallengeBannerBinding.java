/*
 * Exposes the eleven views of the fragment_challenge_banner layout as typed public fields,
 * including its MotionLayout and the CoordinatorLayout beneath it. Static factories either inflate
 * the layout or bind an existing view. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with the layout id, and the bind overloads reach the inherited
 * bind, passing a null component wherever none is given. No view-model variable is declared, so
 * the binding offers typed view access only.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentChallengeBannerBinding extends ViewDataBinding {
  @NonNull
  public final View challengeBannerFragmentBackground;

  @NonNull
  public final AppCompatImageView challengeBannerFragmentChallengeIcon;

  @NonNull
  public final MaterialCardView challengeBannerFragmentChallengeIconBackground;

  @NonNull
  public final ImageView challengeBannerFragmentCloseButton;

  @NonNull
  public final ConstraintLayout challengeBannerFragmentContent;

  @NonNull
  public final ConstraintLayout challengeBannerFragmentHeader;

  @NonNull
  public final MaterialButton challengeBannerFragmentLearnMoreButton;

  @NonNull
  public final MotionLayout challengeBannerFragmentMotionLayout;

  @NonNull
  public final TextView challengeBannerFragmentSubtext;

  @NonNull
  public final TextView challengeBannerFragmentTitle;

  @NonNull
  public final CoordinatorLayout challengeBannerFragmentUnderView;

  /**
   * Takes views already cast by the concrete binding; the parameter order must match the order
   * that binding passes its lookups, or a field would hold the wrong view.
   */
  public FragmentChallengeBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View challengeBannerFragmentBackground,
      AppCompatImageView challengeBannerFragmentChallengeIcon,
      MaterialCardView challengeBannerFragmentChallengeIconBackground,
      ImageView challengeBannerFragmentCloseButton, ConstraintLayout challengeBannerFragmentContent,
      ConstraintLayout challengeBannerFragmentHeader,
      MaterialButton challengeBannerFragmentLearnMoreButton,
      MotionLayout challengeBannerFragmentMotionLayout, TextView challengeBannerFragmentSubtext,
      TextView challengeBannerFragmentTitle, CoordinatorLayout challengeBannerFragmentUnderView) {
    // _localFieldCount is the number of observable fields the concrete binding tracks, and it is
    // passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeBannerFragmentBackground = challengeBannerFragmentBackground;
    this.challengeBannerFragmentChallengeIcon = challengeBannerFragmentChallengeIcon;
    this.challengeBannerFragmentChallengeIconBackground = challengeBannerFragmentChallengeIconBackground;
    this.challengeBannerFragmentCloseButton = challengeBannerFragmentCloseButton;
    this.challengeBannerFragmentContent = challengeBannerFragmentContent;
    this.challengeBannerFragmentHeader = challengeBannerFragmentHeader;
    this.challengeBannerFragmentLearnMoreButton = challengeBannerFragmentLearnMoreButton;
    this.challengeBannerFragmentMotionLayout = challengeBannerFragmentMotionLayout;
    this.challengeBannerFragmentSubtext = challengeBannerFragmentSubtext;
    this.challengeBannerFragmentTitle = challengeBannerFragmentTitle;
    this.challengeBannerFragmentUnderView = challengeBannerFragmentUnderView;
  }

  @NonNull
  public static FragmentChallengeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // null selects the (LayoutInflater, Object) overload, so the view is inflated without a parent
    // and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentChallengeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentChallengeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to fragment_challenge_banner; root and attachToRoot follow
    // LayoutInflater rules, so attachToRoot has no effect when root is null.
    return ViewDataBinding.<FragmentChallengeBannerBinding>inflateInternal(inflater, R.layout.fragment_challenge_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChallengeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root to a container itself.
    return ViewDataBinding.<FragmentChallengeBannerBinding>inflateInternal(inflater, R.layout.fragment_challenge_banner, null, false, component);
  }

  public static FragmentChallengeBannerBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with a null component.
    return bind(view, null);
  }

  /**
   * This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentChallengeBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns a ViewDataBinding chosen by the layout id, so this cast holds when view is the
    // root of an inflated fragment_challenge_banner.
    return (FragmentChallengeBannerBinding)bind(component, view, R.layout.fragment_challenge_banner);
  }
}

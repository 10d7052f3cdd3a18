/*
 * Declares typed handles to the views of an active challenge card, among them images, status
 * texts, a progress bar, guidelines and a separator, plus a bindable challenge item. The default
 * inflate and bind overloads supply DataBindingUtil.getDefaultComponent(), and the other overloads
 * pass the caller's component to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_active_challenge_card. The constructor only stores view references; the item is
 * read through getItem and written by the abstract setItem.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.challenges.ui.adapters.ActiveChallengesItemRow;

import com.lorretor.lorsazo_android.R;

/**
 * Fourteen view fields are declared, and each is assigned exactly once in the constructor.
 */
public abstract class ItemActiveChallengeCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView activeChallengeCard;

  @NonNull
  public final AppCompatImageView challengeIcon;

  @NonNull
  public final CardView checkCardView;

  @NonNull
  public final TextView completeStatus;

  @NonNull
  public final TextView completedChallenges;

  /**
   * Guideline is a layout helper and draws nothing, so this field is there only for constraint
   * positions.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  /**
   * Typed as the base ProgressBar, so callers use its standard progress setters.
   */
  @NonNull
  public final ProgressBar orderCircle;

  @NonNull
  public final TextView pendingStatus;

  @NonNull
  public final Guideline progressHorizontalGuideline;

  @NonNull
  public final AppCompatImageView roundedimage;

  /**
   * Typed as plain View; callers can only use generic View operations on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView totalPoints;

  @NonNull
  public final Guideline verticalEndGuideline;

  @NonNull
  public final Guideline verticalStartGuideline;

  /**
   * Written only by setItem in a subclass; null until one is set.
   */
  @Bindable
  protected ActiveChallengesItemRow.ActiveChallenge mItem;

  /**
   * Arguments follow the field order exactly; a subclass must pass its looked-up views in this
   * order.
   */
  public ItemActiveChallengeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView activeChallengeCard, AppCompatImageView challengeIcon,
      CardView checkCardView, TextView completeStatus, TextView completedChallenges,
      Guideline horizontalGuideline, ProgressBar orderCircle, TextView pendingStatus,
      Guideline progressHorizontalGuideline, AppCompatImageView roundedimage, View separator,
      TextView totalPoints, Guideline verticalEndGuideline, Guideline verticalStartGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeChallengeCard = activeChallengeCard;
    this.challengeIcon = challengeIcon;
    this.checkCardView = checkCardView;
    this.completeStatus = completeStatus;
    this.completedChallenges = completedChallenges;
    this.horizontalGuideline = horizontalGuideline;
    this.orderCircle = orderCircle;
    this.pendingStatus = pendingStatus;
    this.progressHorizontalGuideline = progressHorizontalGuideline;
    this.roundedimage = roundedimage;
    this.separator = separator;
    this.totalPoints = totalPoints;
    this.verticalEndGuideline = verticalEndGuideline;
    this.verticalStartGuideline = verticalStartGuideline;
  }

  @NonNull
  public static ItemActiveChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is passed, unlike layouts whose overloads pass null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActiveChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and component may be null; attachToRoot only matters when root is not null.
    return ViewDataBinding.<ItemActiveChallengeCardBinding>inflateInternal(inflater, R.layout.item_active_challenge_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemActiveChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: root is null and attachToRoot is false.
    return ViewDataBinding.<ItemActiveChallengeCardBinding>inflateInternal(inflater, R.layout.item_active_challenge_card, null, false, component);
  }

  public static ItemActiveChallengeCardBinding bind(@NonNull View view) {
    // Same default-component choice as inflate, applied to an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActiveChallengeCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this card's binding type.
    return (ItemActiveChallengeCardBinding)bind(component, view, R.layout.item_active_challenge_card);
  }

  /**
   * Implementations must store the item so that getItem returns it.
   */
  public abstract void setItem(@Nullable ActiveChallengesItemRow.ActiveChallenge item);

  @Nullable
  public ActiveChallengesItemRow.ActiveChallenge getItem() {
    // Returns the stored item unchanged; null before setItem is called.
    return mItem;
  }
}

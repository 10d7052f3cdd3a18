/*
 * Declares the fourteen views of the active challenge card item layout and static ways to inflate
 * or bind that layout. A subclass hands each view in once through the constructor, and each is
 * kept in a final field, so callers reach the card's text views, images, progress bar, guidelines
 * and separator directly. Every inflate overload ends in inflateInternal with
 * item_active_challenge_card, using a null component, a null root or a false attach flag where the
 * caller omits one. bind ties an existing view of that layout to a binding.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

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
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class ItemActiveChallengeCardBinding extends androidx.databinding.ViewDataBinding {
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
   * Four of the fields are ConstraintLayout guidelines (this one, progressHorizontalGuideline and
   * the two vertical ones); they position other views, draw nothing, and are exposed like the
   * rest.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ProgressBar orderCircle;

  @NonNull
  public final TextView pendingStatus;

  @NonNull
  public final Guideline progressHorizontalGuideline;

  @NonNull
  public final AppCompatImageView roundedimage;

  /**
   * Declared as a plain View, so only generic View operations are available on it without a cast.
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
   * Parameters come in alphabetical field order, not layout order. A subclass must pass each view
   * in exactly this position, because several parameters share a type and a swapped pair would
   * still compile.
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
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No custom binding component is supplied; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemActiveChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActiveChallengeCardBinding>inflateInternal(inflater, R.layout.item_active_challenge_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActiveChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attach false, so the returned root gets no layout parameters
    // from a parent and must be added by the caller.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemActiveChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActiveChallengeCardBinding>inflateInternal(inflater, R.layout.item_active_challenge_card, null, false, component);
  }

  public static ItemActiveChallengeCardBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemActiveChallengeCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the layout id given here; the cast narrows it to
    // this type.
    return (ItemActiveChallengeCardBinding)bind(component, view, R.layout.item_active_challenge_card);
  }
}

/*
 * Inflates the order receipt rewards layout and binds its guidelines, rewards image, points
 * container, delay text and dashed separator, plus two nested detail bindings. inflate builds the
 * tree and passes its root to bind. bind checks each required child in declaration order and
 * throws for the first one that is absent. The points earned total and points redeemed views are
 * each wrapped by ItemReceiptRewardsDetailsViewBinding.bind, so this binding holds two instances
 * of that nested type over separate subtrees.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

public final class FragmentOrderReceiptRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, because bind casts rootView instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageViewOrderRewards;

  @NonNull
  public final LinearLayout pointsEarnedContainer;

  /**
   * Nested binding over the points_earned_total subtree, built from the view already found rather
   * than inflated on its own.
   */
  @NonNull
  public final ItemReceiptRewardsDetailsViewBinding pointsEarnedTotal;

  /**
   * Second instance of the same nested binding type, over the points_redeemed subtree.
   */
  @NonNull
  public final ItemReceiptRewardsDetailsViewBinding pointsRedeemed;

  @NonNull
  public final TextView rewardsDelayDescription;

  /**
   * Typed as plain View, so any view class declared with this id is accepted without a cast.
   */
  @NonNull
  public final View viewSeparatorDashed;

  private FragmentOrderReceiptRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView imageViewOrderRewards,
      @NonNull LinearLayout pointsEarnedContainer,
      @NonNull ItemReceiptRewardsDetailsViewBinding pointsEarnedTotal,
      @NonNull ItemReceiptRewardsDetailsViewBinding pointsRedeemed,
      @NonNull TextView rewardsDelayDescription, @NonNull View viewSeparatorDashed) {
    this.rootView = rootView;
    this.container = container;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageViewOrderRewards = imageViewOrderRewards;
    this.pointsEarnedContainer = pointsEarnedContainer;
    this.pointsEarnedTotal = pointsEarnedTotal;
    this.pointsRedeemed = pointsRedeemed;
    this.rewardsDelayDescription = rewardsDelayDescription;
    this.viewSeparatorDashed = viewSeparatorDashed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReceiptRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReceiptRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView attaches afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_receipt_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReceiptRewardsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // Unlike the other bindings, this cast runs first. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.image_view_order_rewards;
      ImageView imageViewOrderRewards = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrderRewards == null) {
        break missingId;
      }

      id = R.id.points_earned_container;
      LinearLayout pointsEarnedContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedContainer == null) {
        break missingId;
      }

      id = R.id.points_earned_total;
      // Kept as a plain View because it is only handed to the nested binding's own bind.
      View pointsEarnedTotal = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedTotal == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged and
      // bypasses the message built below.
      ItemReceiptRewardsDetailsViewBinding binding_pointsEarnedTotal = ItemReceiptRewardsDetailsViewBinding.bind(pointsEarnedTotal);

      id = R.id.points_redeemed;
      View pointsRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (pointsRedeemed == null) {
        break missingId;
      }
      // Built only after points_redeemed is found. If points_earned_total binds but
      // points_redeemed is absent, id is points_redeemed and the earlier nested binding is
      // discarded.
      ItemReceiptRewardsDetailsViewBinding binding_pointsRedeemed = ItemReceiptRewardsDetailsViewBinding.bind(pointsRedeemed);

      id = R.id.rewards_delay_description;
      TextView rewardsDelayDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsDelayDescription == null) {
        break missingId;
      }

      id = R.id.view_separator_dashed;
      View viewSeparatorDashed = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorDashed == null) {
        break missingId;
      }

      return new FragmentOrderReceiptRewardsBinding((ConstraintLayout) rootView, container,
          guidelineLeft, guidelineRight, imageViewOrderRewards, pointsEarnedContainer,
          binding_pointsEarnedTotal, binding_pointsRedeemed, rewardsDelayDescription,
          viewSeparatorDashed);
    }
    // Reached only through a break. id then holds the first failed lookup in the order above, from
    // guidelineLeft through view_separator_dashed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

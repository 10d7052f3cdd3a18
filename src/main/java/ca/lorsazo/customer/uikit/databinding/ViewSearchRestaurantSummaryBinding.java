/*
 * Binds the search restaurant summary layout to eighteen typed fields under a FrameLayout root.
 * Seventeen of them are children found by id in bind; the eighteenth,
 * itemSearchRestaurantContainer, is the root itself. Both inflate overloads inflate detached,
 * attach to a parent only when asked, and then call bind. bind builds the binding only when every
 * lookup succeeds and otherwise throws naming the first missing id, so no field is null once an
 * instance exists.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;
import ca.lorsazo.customer.uikit.components.CoilImageView;

import com.google.android.material.card.MaterialCardView;

public final class ViewSearchRestaurantSummaryBinding implements ViewBinding {
  /**
   * Root of the layout, typed FrameLayout since bind casts the root to that class; the same object
   * is also stored in itemSearchRestaurantContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierVertical;

  @NonNull
  public final TextView deliveryFeeTextView;

  @NonNull
  public final TextView extraInfoTextView;

  @NonNull
  public final AppCompatImageView imageSavingPass;

  @NonNull
  public final AppCompatTextView itemRestaurantScoreDivider;

  /**
   * Not a separate view: bind fills it by casting rootView, so it and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout itemSearchRestaurantContainer;

  @NonNull
  public final MaterialCardView logoDraweeView;

  @NonNull
  public final CoilImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final AppCompatTextView newTextView;

  @NonNull
  public final AppCompatImageView ratingIconView;

  @NonNull
  public final AppCompatTextView ratingTextView;

  @NonNull
  public final FrameLayout rfoMessageFrame;

  @NonNull
  public final ImageView rfoMessageImageView;

  @NonNull
  public final TextView sponsoredTextView;

  @NonNull
  public final AppCompatTextView timeEstimateDivider;

  @NonNull
  public final TextView timeEstimates;

  /**
   * Only bind calls this, after all seventeen lookups succeed and the root has been cast to
   * FrameLayout.
   */
  private ViewSearchRestaurantSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierVertical,
      @NonNull TextView deliveryFeeTextView, @NonNull TextView extraInfoTextView,
      @NonNull AppCompatImageView imageSavingPass,
      @NonNull AppCompatTextView itemRestaurantScoreDivider,
      @NonNull FrameLayout itemSearchRestaurantContainer, @NonNull MaterialCardView logoDraweeView,
      @NonNull CoilImageView logoImageView, @NonNull TextView nameTextView,
      @NonNull AppCompatTextView newTextView, @NonNull AppCompatImageView ratingIconView,
      @NonNull AppCompatTextView ratingTextView, @NonNull FrameLayout rfoMessageFrame,
      @NonNull ImageView rfoMessageImageView, @NonNull TextView sponsoredTextView,
      @NonNull AppCompatTextView timeEstimateDivider, @NonNull TextView timeEstimates) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierVertical = barrierVertical;
    this.deliveryFeeTextView = deliveryFeeTextView;
    this.extraInfoTextView = extraInfoTextView;
    this.imageSavingPass = imageSavingPass;
    this.itemRestaurantScoreDivider = itemRestaurantScoreDivider;
    this.itemSearchRestaurantContainer = itemSearchRestaurantContainer;
    this.logoDraweeView = logoDraweeView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.newTextView = newTextView;
    this.ratingIconView = ratingIconView;
    this.ratingTextView = ratingTextView;
    this.rfoMessageFrame = rfoMessageFrame;
    this.rfoMessageImageView = rfoMessageImageView;
    this.sponsoredTextView = sponsoredTextView;
    this.timeEstimateDivider = timeEstimateDivider;
    this.timeEstimates = timeEstimates;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params, and the caller
   * attaches the returned root.
   */
  @NonNull
  public static ViewSearchRestaurantSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchRestaurantSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the summary root itself; a true attachToParent then needs
    // a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_search_restaurant_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchRestaurantSummaryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one not found is reported by its resource name.
    int id;
    // findChildViewById searches the root's children in order and returns the first match, so if
    // two children share an id the one in the earliest subtree wins. If rootView is not a
    // ViewGroup, every lookup returns null and the barrier id is the one reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierVertical;
      Barrier barrierVertical = ViewBindings.findChildViewById(rootView, id);
      if (barrierVertical == null) {
        break missingId;
      }

      id = R.id.deliveryFeeTextView;
      TextView deliveryFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeTextView == null) {
        break missingId;
      }

      id = R.id.extraInfoTextView;
      TextView extraInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTextView == null) {
        break missingId;
      }

      id = R.id.image_saving_pass;
      AppCompatImageView imageSavingPass = ViewBindings.findChildViewById(rootView, id);
      if (imageSavingPass == null) {
        break missingId;
      }

      id = R.id.item_restaurant_score_divider;
      AppCompatTextView itemRestaurantScoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemRestaurantScoreDivider == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById never matches because it only
      // searches below the root, so it is taken by cast with no null check. This cast throws
      // ClassCastException for a non-FrameLayout root, but only after the six lookups above
      // succeed.
      FrameLayout itemSearchRestaurantContainer = (FrameLayout) rootView;

      // logoDraweeView and logoImageView are separate views of different types, and both must be
      // present.
      id = R.id.logoDraweeView;
      MaterialCardView logoDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (logoDraweeView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      CoilImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.newTextView;
      AppCompatTextView newTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTextView == null) {
        break missingId;
      }

      id = R.id.ratingIconView;
      AppCompatImageView ratingIconView = ViewBindings.findChildViewById(rootView, id);
      if (ratingIconView == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      AppCompatTextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      // rfoMessageFrame and rfoMessageImageView are looked up independently; a missing frame is
      // reported before the image view is checked, even if the image view sits inside it.
      id = R.id.rfoMessageFrame;
      FrameLayout rfoMessageFrame = ViewBindings.findChildViewById(rootView, id);
      if (rfoMessageFrame == null) {
        break missingId;
      }

      id = R.id.rfoMessageImageView;
      ImageView rfoMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (rfoMessageImageView == null) {
        break missingId;
      }

      id = R.id.sponsoredTextView;
      TextView sponsoredTextView = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredTextView == null) {
        break missingId;
      }

      id = R.id.timeEstimateDivider;
      AppCompatTextView timeEstimateDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeEstimateDivider == null) {
        break missingId;
      }

      id = R.id.timeEstimates;
      TextView timeEstimates = ViewBindings.findChildViewById(rootView, id);
      if (timeEstimates == null) {
        break missingId;
      }

      // This FrameLayout cast repeats the one used for the container and cannot fail once that one
      // passed.
      return new ViewSearchRestaurantSummaryBinding((FrameLayout) rootView, barrier,
          barrierVertical, deliveryFeeTextView, extraInfoTextView, imageSavingPass,
          itemRestaurantScoreDivider, itemSearchRestaurantContainer, logoDraweeView, logoImageView,
          nameTextView, newTextView, ratingIconView, ratingTextView, rfoMessageFrame,
          rfoMessageImageView, sponsoredTextView, timeEstimateDivider, timeEstimates);
    }
    // id is whatever the last assignment left before the break; for example, a missing
    // timeEstimates is reported only after the sixteen earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, of the form package:id/entry, rather than the raw
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

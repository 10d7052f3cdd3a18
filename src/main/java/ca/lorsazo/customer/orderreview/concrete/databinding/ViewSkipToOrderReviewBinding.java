/*
 * Binds the skip-to-order-review layout, a LinearLayout root holding two ImageViews and a
 * TextView, to typed fields. inflate inflates the layout and always ends in bind. bind finds the
 * three children by id, stopping at the first missing one, and reports it in a
 * NullPointerException. The root layout is also exposed as vstrRootLayout, which takes no lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

public final class ViewSkipToOrderReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowLeftImage;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView foodReviewButton;

  @NonNull
  public final LinearLayout vstrRootLayout;

  private ViewSkipToOrderReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowLeftImage, @NonNull ImageView arrowRight,
      @NonNull TextView foodReviewButton, @NonNull LinearLayout vstrRootLayout) {
    this.rootView = rootView;
    this.arrowLeftImage = arrowLeftImage;
    this.arrowRight = arrowRight;
    this.foodReviewButton = foodReviewButton;
    this.vstrRootLayout = vstrRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkipToOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root is built without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkipToOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching is done separately below only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.view_skip_to_order_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkipToOrderReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break from any failed lookup lands after this block with id naming that view. A return
    // from within the block means every lookup succeeded.
    missingId: {
      // The three children are checked in this order. If both arrows are missing, only
      // R.id.arrowLeftImage is reported, because the first failure ends the search.
      id = R.id.arrowLeftImage;
      ImageView arrowLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeftImage == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.food_review_button;
      TextView foodReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (foodReviewButton == null) {
        break missingId;
      }

      // vstrRootLayout is the root view itself rather than a child found by id, so it can never be
      // missing. It refers to the same object that getRoot() returns.
      LinearLayout vstrRootLayout = (LinearLayout) rootView;

      // Both casts of rootView assume the layout root is a LinearLayout; any other root type
      // throws ClassCastException.
      return new ViewSkipToOrderReviewBinding((LinearLayout) rootView, arrowLeftImage, arrowRight,
          foodReviewButton, vstrRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

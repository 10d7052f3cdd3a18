/*
 * Binds the submit-review layout: two MaterialButtons and a MaterialProgressLayout, all under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent. The
 * binding is only built when all three are found, so its public fields are never null.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;

public final class SubmitReviewItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitNegativeReview;

  @NonNull
  public final MaterialButton submitPositiveReview;

  @NonNull
  public final MaterialProgressLayout submitReviewProgress;

  private SubmitReviewItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitNegativeReview, @NonNull MaterialButton submitPositiveReview,
      @NonNull MaterialProgressLayout submitReviewProgress) {
    this.rootView = rootView;
    this.submitNegativeReview = submitNegativeReview;
    this.submitPositiveReview = submitPositiveReview;
    this.submitReviewProgress = submitReviewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitReviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and is not
    // added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitReviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false here and then calling addView below gives the parent's
    // layout params without attaching inside the inflater.
    View root = inflater.inflate(R.layout.submit_review_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitReviewItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup. After a break it therefore holds the id that failed.
    // For example, if the negative button is found but the positive one is not, id equals
    // R.id.submit_positive_review when control leaves the block.
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first missing one decides
      // which id the error reports.
      id = R.id.submit_negative_review;
      MaterialButton submitNegativeReview = ViewBindings.findChildViewById(rootView, id);
      if (submitNegativeReview == null) {
        break missingId;
      }

      id = R.id.submit_positive_review;
      MaterialButton submitPositiveReview = ViewBindings.findChildViewById(rootView, id);
      if (submitPositiveReview == null) {
        break missingId;
      }

      id = R.id.submit_review_progress;
      MaterialProgressLayout submitReviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitReviewProgress == null) {
        break missingId;
      }

      // Reached only once all three lookups succeeded. The cast assumes the layout's root element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new SubmitReviewItemViewBinding((ConstraintLayout) rootView, submitNegativeReview,
          submitPositiveReview, submitReviewProgress);
    }
    // The resource name of the failed id goes into the message, so a layout missing a required
    // view shows which id it lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

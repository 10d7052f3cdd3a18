/*
 * Inflates the review title/description layout and keeps a typed reference to its title text view,
 * so callers need no repeated id lookups. Both inflate overloads end in bind, which finds the
 * required child by id. It then returns a binding, or throws a NullPointerException naming the id
 * that was not found.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

public final class ReviewViewTitleDescHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reviewFeedbackTitle;

  private ReviewViewTitleDescHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reviewFeedbackTitle) {
    this.rootView = rootView;
    this.reviewFeedbackTitle = reviewFeedbackTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewViewTitleDescHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewViewTitleDescHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // left to the next step, and only happens when attachToParent is true.
    View root = inflater.inflate(R.layout.review_view_title_desc_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewViewTitleDescHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup's id. A
    // complete lookup returns from inside the block, so code after it only runs on failure.
    missingId: {
      id = R.id.review_feedback_title;
      TextView reviewFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewFeedbackTitle == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new ReviewViewTitleDescHolderBinding((LinearLayout) rootView, reviewFeedbackTitle);
    }
    // Turns the numeric id into its resource name, so the exception message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

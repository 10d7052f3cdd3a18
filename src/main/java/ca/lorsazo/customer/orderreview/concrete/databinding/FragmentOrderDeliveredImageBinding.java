/*
 * Inflates the delivered image layout and binds its toolbar, app bar, date text and image into
 * final fields. The inflate overloads build the view tree and delegate to bind. bind resolves the
 * four required children in a fixed order and stops at the first one it cannot find. A binding is
 * returned only after every lookup succeeds, so each field is non-null for callers.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentOrderDeliveredImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar oderReviewDeliveredImageToolbar;

  @NonNull
  public final AppBarLayout oderReviewDeliveredImageToolbarLayout;

  @NonNull
  public final TextView orderReviewDeliveredImageDateTextView;

  @NonNull
  public final AppCompatImageView orderReviewDeliveredImageImageView;

  private FragmentOrderDeliveredImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar oderReviewDeliveredImageToolbar,
      @NonNull AppBarLayout oderReviewDeliveredImageToolbarLayout,
      @NonNull TextView orderReviewDeliveredImageDateTextView,
      @NonNull AppCompatImageView orderReviewDeliveredImageImageView) {
    this.rootView = rootView;
    this.oderReviewDeliveredImageToolbar = oderReviewDeliveredImageToolbar;
    this.oderReviewDeliveredImageToolbarLayout = oderReviewDeliveredImageToolbarLayout;
    this.orderReviewDeliveredImageDateTextView = orderReviewDeliveredImageDateTextView;
    this.orderReviewDeliveredImageImageView = orderReviewDeliveredImageImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDeliveredImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDeliveredImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params. With
    // attachToParent true, addView below is called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_order_delivered_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDeliveredImageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // id always holds the id of the lookup being tried, so after a break it names the view that
    // failed. For example, if the toolbar is found but the app bar is not, id is
    // oder_review_delivered_image_toolbar_layout, and the message ends with that resource's full
    // name.
    missingId: {
      id = R.id.oder_review_delivered_image_toolbar;
      // The cast assumes the layout declares this id on a Toolbar. Any other view class throws
      // ClassCastException here, not the missing-view exception.
      Toolbar oderReviewDeliveredImageToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (oderReviewDeliveredImageToolbar == null) {
        break missingId;
      }

      id = R.id.oder_review_delivered_image_toolbar_layout;
      AppBarLayout oderReviewDeliveredImageToolbarLayout =
          (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (oderReviewDeliveredImageToolbarLayout == null) {
        break missingId;
      }

      id = R.id.order_review_delivered_image_date_text_view;
      TextView orderReviewDeliveredImageDateTextView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderReviewDeliveredImageDateTextView == null) {
        break missingId;
      }

      id = R.id.order_review_delivered_image_image_view;
      AppCompatImageView orderReviewDeliveredImageImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderReviewDeliveredImageImageView == null) {
        break missingId;
      }

      // The root cast comes only after all four children are found, so a root that is not a
      // ConstraintLayout is detected last.
      return new FragmentOrderDeliveredImageBinding((ConstraintLayout) rootView,
          oderReviewDeliveredImageToolbar, oderReviewDeliveredImageToolbarLayout,
          orderReviewDeliveredImageDateTextView, orderReviewDeliveredImageImageView);
    }
    // getResourceName gives the full name in package:type/entry form. The label above and this
    // local can share a name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

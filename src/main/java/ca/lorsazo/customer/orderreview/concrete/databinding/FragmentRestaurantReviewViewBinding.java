/*
 * Inflates the restaurant review layout, a ConstraintLayout holding one RecyclerView, and keeps
 * typed references to both. inflate delegates to bind, which requires the recycler to exist.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

public final class FragmentRestaurantReviewViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView frrRecycler;

  private FragmentRestaurantReviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView frrRecycler) {
    this.rootView = rootView;
    this.frrRecycler = frrRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root produce no LayoutParams until the view is
   * added somewhere.
   */
  @NonNull
  public static FragmentRestaurantReviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_restaurant_review_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantReviewViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // There is only one lookup, so any thrown message always names frr_recycler.
      id = R.id.frr_recycler;
      RecyclerView frrRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (frrRecycler == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the recycler is found. A wrong root class therefore
      // surfaces as ClassCastException rather than the missing-view message.
      return new FragmentRestaurantReviewViewBinding((ConstraintLayout) rootView, frrRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

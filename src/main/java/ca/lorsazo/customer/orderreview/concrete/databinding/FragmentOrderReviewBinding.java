/*
 * Inflates the order review layout and binds its two FrameLayout containers, progress bar and
 * toolbar to final fields. inflate creates the tree and passes the root to bind. bind looks up the
 * four children in a fixed order and throws at the first one not found, naming its resource.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

public final class FragmentOrderReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentRewardsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOrderReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout fragmentRewardsContainer,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentRewardsContainer = fragmentRewardsContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent LayoutParams are generated for the layout's root.
   */
  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true, addView below is called on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_order_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // Lookups run in this order: fragment_container, fragment_rewards_container, progressBar,
    // toolbar. id is reassigned before each one, so a break leaves it on the first absent view.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_rewards_container;
      FrameLayout fragmentRewardsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardsContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view found with this id but of another class fails the cast with ClassCastException, not
      // the missing-view exception.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every child has been found.
      return new FragmentOrderReviewBinding((CoordinatorLayout) rootView, fragmentContainer,
          fragmentRewardsContainer, progressBar, toolbar);
    }
    // For example, with both containers present but no progressBar, id is R.id.progressBar and the
    // message names that resource in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the search-restaurant summary row and exposes its one
 * SearchRestaurantSummaryView child as a typed field. Both inflate overloads end in bind, which
 * finds the child by id and either builds the binding or throws with the missing id's name.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;
import ca.lorsazo.customer.uikit.components.SearchRestaurantSummaryView;

public final class ViewSearchRestaurantSummaryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchRestaurantSummaryView summaryView;

  private ViewSearchRestaurantSummaryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchRestaurantSummaryView summaryView) {
    this.rootView = rootView;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchRestaurantSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchRestaurantSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachment is forced off here; the view is
    // added below only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_restaurant_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchRestaurantSummaryRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.summary_view;
      SearchRestaurantSummaryView summaryView =
          (SearchRestaurantSummaryView) ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewSearchRestaurantSummaryRowBinding((ConstraintLayout) rootView, summaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

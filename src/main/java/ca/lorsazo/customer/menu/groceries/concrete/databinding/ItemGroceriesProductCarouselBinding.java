/*
 * Binds a product carousel row: a constraint layout root holding an included category title layout
 * and a RecyclerView. inflate always ends in bind, which finds the title's root view by ID and
 * wraps it in its own binding through ItemGroceriesCategoryTitleBinding.bind. It then finds the
 * RecyclerView, and throws an exception naming the ID of the first view that is missing.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.groceries.concrete.R;

public final class ItemGroceriesProductCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object rather than a view, built from the included layout's root view.
   */
  @NonNull
  public final ItemGroceriesCategoryTitleBinding groceriesCategoryTitle;

  @NonNull
  public final RecyclerView groceriesProductCarousel;

  private ItemGroceriesProductCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemGroceriesCategoryTitleBinding groceriesCategoryTitle,
      @NonNull RecyclerView groceriesProductCarousel) {
    this.rootView = rootView;
    this.groceriesCategoryTitle = groceriesCategoryTitle;
    this.groceriesProductCarousel = groceriesProductCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroceriesProductCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroceriesProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself, which bind needs as its
    // search root.
    View root = inflater.inflate(R.layout.item_groceries_product_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroceriesProductCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.groceriesCategoryTitle;
      // Kept as a plain View; its type is left to the nested binding's own bind.
      View groceriesCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (groceriesCategoryTitle == null) {
        break missingId;
      }
      // Runs before the carousel lookup, so any exception it throws leaves this method before the
      // RecyclerView is checked.
      ItemGroceriesCategoryTitleBinding binding_groceriesCategoryTitle = ItemGroceriesCategoryTitleBinding.bind(groceriesCategoryTitle);

      id = R.id.groceries_product_carousel;
      RecyclerView groceriesProductCarousel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (groceriesProductCarousel == null) {
        break missingId;
      }

      return new ItemGroceriesProductCarouselBinding((ConstraintLayout) rootView,
          binding_groceriesCategoryTitle, groceriesProductCarousel);
    }
    // The message names only the first missing ID, either the title include or the carousel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list title row, a constraint layout root with one TextView, so callers can set the title
 * through a typed field; inflate always ends in bind, which throws with the view's resource name
 * if the TextView is absent.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.groceries.concrete.R;

public final class ItemGroceriesProductListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groceriesProductTitle;

  private ItemGroceriesProductListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groceriesProductTitle) {
    this.rootView = rootView;
    this.groceriesProductTitle = groceriesProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroceriesProductListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroceriesProductListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_groceries_product_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroceriesProductListTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The only required child; when it is missing, the break leaves id set to this value for the
      // message.
      id = R.id.groceries_product_title;
      TextView groceriesProductTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groceriesProductTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the child
      // lookup has passed.
      return new ItemGroceriesProductListTitleBinding((ConstraintLayout) rootView,
          groceriesProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_menu_item_footer_view_holder layout, a LinearLayout root holding a
 * MenuItemQuantitySelector and a MenuItemSpecialInstructions view. inflate builds the layout and
 * passes its root to bind. bind looks up the two children by ID in that order. It either returns a
 * binding whose fields hold them or throws, naming the first one that was not found.
 */
package ca.lorsazo.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.ui.R;
import ca.lorsazo.customer.ui.features.menuitem.MenuItemQuantitySelector;
import ca.lorsazo.customer.ui.features.menuitem.MenuItemSpecialInstructions;

public final class ViewMenuItemFooterViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemQuantitySelector quantitySelector;

  @NonNull
  public final MenuItemSpecialInstructions specialInstructions;

  private ViewMenuItemFooterViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemQuantitySelector quantitySelector,
      @NonNull MenuItemSpecialInstructions specialInstructions) {
    this.rootView = rootView;
    this.quantitySelector = quantitySelector;
    this.specialInstructions = specialInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root. Attaching, when asked for,
    // is done separately and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_menu_item_footer_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemFooterViewHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.quantitySelector;
      MenuItemQuantitySelector quantitySelector = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelector == null) {
        break missingId;
      }

      id = R.id.specialInstructions;
      MenuItemSpecialInstructions specialInstructions = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException even when both children were found.
      return new ViewMenuItemFooterViewHolderBinding((LinearLayout) rootView, quantitySelector,
          specialInstructions);
    }
    // Reached only through a break, with id holding the failing lookup. For example, it is
    // R.id.specialInstructions when only the quantity selector exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

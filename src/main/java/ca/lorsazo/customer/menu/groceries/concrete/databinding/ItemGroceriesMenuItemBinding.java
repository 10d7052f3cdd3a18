/*
 * Binds the views of one grocery menu item card to typed final fields: a card root holding a
 * constraint layout with image, name, price, crossed-out price, sold-out label and quick-add
 * button. Callers either inflate the item layout through inflate, which always ends in bind, or
 * pass an inflated root straight to bind. bind looks up each child by ID in a fixed order and
 * stops at the first one it cannot find, throwing an exception that names that ID. A returned
 * binding therefore holds every view non-null.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.groceries.concrete.R;
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.quickadd.QuickAddButton;

import com.google.android.material.card.MaterialCardView;

public final class ItemGroceriesMenuItemBinding implements ViewBinding {
  /**
   * Holds the same object as groceriesMenuItemCard, since bind passes the cast root for both;
   * getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView groceriesMenuItemCard;

  @NonNull
  public final ConstraintLayout groceriesMenuItemCardContents;

  @NonNull
  public final TextView groceriesMenuItemCrossOutPrice;

  @NonNull
  public final ImageView groceriesMenuItemImage;

  @NonNull
  public final TextView groceriesMenuItemName;

  @NonNull
  public final TextView groceriesMenuItemPrice;

  @NonNull
  public final QuickAddButton groceriesMenuItemQuickAdd;

  @NonNull
  public final TextView groceriesMenuItemSoldOut;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check there.
   */
  private ItemGroceriesMenuItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView groceriesMenuItemCard,
      @NonNull ConstraintLayout groceriesMenuItemCardContents,
      @NonNull TextView groceriesMenuItemCrossOutPrice, @NonNull ImageView groceriesMenuItemImage,
      @NonNull TextView groceriesMenuItemName, @NonNull TextView groceriesMenuItemPrice,
      @NonNull QuickAddButton groceriesMenuItemQuickAdd,
      @NonNull TextView groceriesMenuItemSoldOut) {
    this.rootView = rootView;
    this.groceriesMenuItemCard = groceriesMenuItemCard;
    this.groceriesMenuItemCardContents = groceriesMenuItemCardContents;
    this.groceriesMenuItemCrossOutPrice = groceriesMenuItemCrossOutPrice;
    this.groceriesMenuItemImage = groceriesMenuItemImage;
    this.groceriesMenuItemName = groceriesMenuItemName;
    this.groceriesMenuItemPrice = groceriesMenuItemPrice;
    this.groceriesMenuItemQuickAdd = groceriesMenuItemQuickAdd;
    this.groceriesMenuItemSoldOut = groceriesMenuItemSoldOut;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroceriesMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its layout_ attributes, so a
    // container that adds it later applies its own defaults instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroceriesMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still builds the root's layout params from
    // parent but returns the item root itself; passing true would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_groceries_menu_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroceriesMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the card, so it is cast before any lookup; a root of another type fails
      // here with ClassCastException rather than with the missing-ID message.
      MaterialCardView groceriesMenuItemCard = (MaterialCardView) rootView;

      // Lookups run in this order and stop at the first miss; if both the contents and the image
      // were absent, only the contents ID would be reported.
      id = R.id.groceries_menu_item_card_contents;
      ConstraintLayout groceriesMenuItemCardContents =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groceriesMenuItemCardContents == null) {
        break missingId;
      }

      id = R.id.groceriesMenuItemCrossOutPrice;
      TextView groceriesMenuItemCrossOutPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groceriesMenuItemCrossOutPrice == null) {
        break missingId;
      }

      id = R.id.groceriesMenuItemImage;
      ImageView groceriesMenuItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groceriesMenuItemImage == null) {
        break missingId;
      }

      id = R.id.groceriesMenuItemName;
      TextView groceriesMenuItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groceriesMenuItemName == null) {
        break missingId;
      }

      id = R.id.groceriesMenuItemPrice;
      TextView groceriesMenuItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groceriesMenuItemPrice == null) {
        break missingId;
      }

      id = R.id.groceriesMenuItemQuickAdd;
      QuickAddButton groceriesMenuItemQuickAdd =
          (QuickAddButton) ViewBindings.findChildViewById(rootView, id);
      if (groceriesMenuItemQuickAdd == null) {
        break missingId;
      }

      id = R.id.groceriesMenuItemSoldOut;
      TextView groceriesMenuItemSoldOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groceriesMenuItemSoldOut == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed twice, once as rootView
      // and once as groceriesMenuItemCard.
      return new ItemGroceriesMenuItemBinding((MaterialCardView) rootView, groceriesMenuItemCard,
          groceriesMenuItemCardContents, groceriesMenuItemCrossOutPrice, groceriesMenuItemImage,
          groceriesMenuItemName, groceriesMenuItemPrice, groceriesMenuItemQuickAdd,
          groceriesMenuItemSoldOut);
    }
    // Reached only by a break; getResourceName expands the integer ID to its full
    // package:type/entry name, so a missing price view is reported with a name ending in
    // id/groceriesMenuItemPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

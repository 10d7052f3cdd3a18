/*
 * Binds a view-all-categories entry: a constraint layout root with an icon and a name, both
 * AppCompat widgets. inflate always ends in bind, which looks up the icon, then the name. It
 * throws with the resource name of the first one missing; otherwise it returns a binding with both
 * fields set.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.groceries.concrete.R;

public final class ItemViewAllCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemViewAllCategoriesIcon;

  @NonNull
  public final AppCompatTextView itemViewAllCategoriesName;

  private ItemViewAllCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemViewAllCategoriesIcon,
      @NonNull AppCompatTextView itemViewAllCategoriesName) {
    this.rootView = rootView;
    this.itemViewAllCategoriesIcon = itemViewAllCategoriesIcon;
    this.itemViewAllCategoriesName = itemViewAllCategoriesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the entry root rather than parent; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_view_all_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_view_all_categories_icon;
      // The cast expects an AppCompatImageView; a plain ImageView with this ID would throw
      // ClassCastException instead of the missing-view message.
      AppCompatImageView itemViewAllCategoriesIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemViewAllCategoriesIcon == null) {
        break missingId;
      }

      id = R.id.item_view_all_categories_name;
      AppCompatTextView itemViewAllCategoriesName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemViewAllCategoriesName == null) {
        break missingId;
      }

      return new ItemViewAllCategoriesBinding((ConstraintLayout) rootView,
          itemViewAllCategoriesIcon, itemViewAllCategoriesName);
    }
    // If the icon is missing, the name is never searched, so only the icon's ID appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

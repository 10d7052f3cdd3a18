/*
 * Binds one disclaimer information entry, a constraint layout root with a title and a description
 * TextView. bind looks up the description before the title, so when both are absent the error
 * names the description's ID. inflate reaches the same bind after inflating the entry layout.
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

public final class ViewMenuDisclaimerInformationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuDisclaimerInformationItemDescription;

  @NonNull
  public final TextView menuDisclaimerInformationItemTitle;

  /**
   * Takes the description before the title, matching the order bind finds them; both are
   * TextViews, so swapping the two arguments would still compile.
   */
  private ViewMenuDisclaimerInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuDisclaimerInformationItemDescription,
      @NonNull TextView menuDisclaimerInformationItemTitle) {
    this.rootView = rootView;
    this.menuDisclaimerInformationItemDescription = menuDisclaimerInformationItemDescription;
    this.menuDisclaimerInformationItemTitle = menuDisclaimerInformationItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuDisclaimerInformationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root's layout params unset until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuDisclaimerInformationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the entry root itself reaches bind; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_menu_disclaimer_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuDisclaimerInformationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_disclaimer_information_item_description;
      TextView menuDisclaimerInformationItemDescription =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuDisclaimerInformationItemDescription == null) {
        break missingId;
      }

      id = R.id.menu_disclaimer_information_item_title;
      TextView menuDisclaimerInformationItemTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuDisclaimerInformationItemTitle == null) {
        break missingId;
      }

      return new ViewMenuDisclaimerInformationItemBinding((ConstraintLayout) rootView,
          menuDisclaimerInformationItemDescription, menuDisclaimerInformationItemTitle);
    }
    // getResourceName expands the recorded integer ID to its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

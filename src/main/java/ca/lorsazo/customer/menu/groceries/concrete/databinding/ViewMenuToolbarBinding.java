/*
 * Binds the menu toolbar layout, whose root is a ConstraintLayout holding an edit text, a card, a
 * Material button, two image buttons and a barrier. inflate produces the root and passes it to
 * bind. bind looks up each required child in turn and throws naming the first missing one;
 * otherwise it builds the binding, whose public fields give callers direct access to those views.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.groceries.concrete.R;

import com.google.android.material.button.MaterialButton;

public final class ViewMenuToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelSearchButton;

  @NonNull
  public final ImageButton categoriesButton;

  @NonNull
  public final ImageButton clearSearchIcon;

  /**
   * Refers to the same object as rootView; bind assigns it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout searchAppbarContainer;

  @NonNull
  public final EditText searchAppbarEdittext;

  @NonNull
  public final Barrier searchAppbarRightButton;

  @NonNull
  public final CardView searchCardContainer;

  private ViewMenuToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelSearchButton, @NonNull ImageButton categoriesButton,
      @NonNull ImageButton clearSearchIcon, @NonNull ConstraintLayout searchAppbarContainer,
      @NonNull EditText searchAppbarEdittext, @NonNull Barrier searchAppbarRightButton,
      @NonNull CardView searchCardContainer) {
    this.rootView = rootView;
    this.cancelSearchButton = cancelSearchButton;
    this.categoriesButton = categoriesButton;
    this.clearSearchIcon = clearSearchIcon;
    this.searchAppbarContainer = searchAppbarContainer;
    this.searchAppbarEdittext = searchAppbarEdittext;
    this.searchAppbarRightButton = searchAppbarRightButton;
    this.searchCardContainer = searchCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind casts;
    // attaching here instead would make the return value parent.
    View root = inflater.inflate(R.layout.view_menu_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_search_button;
      MaterialButton cancelSearchButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchButton == null) {
        break missingId;
      }

      id = R.id.categoriesButton;
      ImageButton categoriesButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (categoriesButton == null) {
        break missingId;
      }

      id = R.id.clear_search_icon;
      ImageButton clearSearchIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up by id, so it can never be the missing
      // view; id keeps its previous value here, which does no harm because no break occurs before
      // id is reassigned.
      ConstraintLayout searchAppbarContainer = (ConstraintLayout) rootView;

      id = R.id.search_appbar_edittext;
      EditText searchAppbarEdittext = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchAppbarEdittext == null) {
        break missingId;
      }

      id = R.id.searchAppbarRightButton;
      Barrier searchAppbarRightButton = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (searchAppbarRightButton == null) {
        break missingId;
      }

      id = R.id.search_card_container;
      CardView searchCardContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (searchCardContainer == null) {
        break missingId;
      }

      return new ViewMenuToolbarBinding((ConstraintLayout) rootView, cancelSearchButton,
          categoriesButton, clearSearchIcon, searchAppbarContainer, searchAppbarEdittext,
          searchAppbarRightButton, searchCardContainer);
    }
    // id holds the last id set before the failing lookup, for example search_card_container if
    // only the card is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

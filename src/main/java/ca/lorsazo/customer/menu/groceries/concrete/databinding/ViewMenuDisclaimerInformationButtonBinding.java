/*
 * Binds a disclaimer information button made of an icon and a text label inside a constraint
 * layout root. inflate inflates the button layout and always hands the root to bind. bind finds
 * the icon, then the text, and either returns a binding holding both or throws an exception naming
 * the first missing ID.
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

public final class ViewMenuDisclaimerInformationButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuDisclaimerInformationButtonIcon;

  @NonNull
  public final TextView menuDisclaimerInformationButtonText;

  /**
   * Private; instances come only from bind, after both children are found.
   */
  private ViewMenuDisclaimerInformationButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuDisclaimerInformationButtonIcon,
      @NonNull TextView menuDisclaimerInformationButtonText) {
    this.rootView = rootView;
    this.menuDisclaimerInformationButtonIcon = menuDisclaimerInformationButtonIcon;
    this.menuDisclaimerInformationButtonText = menuDisclaimerInformationButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuDisclaimerInformationButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from its XML until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuDisclaimerInformationButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the button root for bind; when attachToParent is true the root is
    // added to parent right after, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_menu_disclaimer_information_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuDisclaimerInformationButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_disclaimer_information_button_icon;
      ImageView menuDisclaimerInformationButtonIcon =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuDisclaimerInformationButtonIcon == null) {
        break missingId;
      }

      id = R.id.menu_disclaimer_information_button_text;
      TextView menuDisclaimerInformationButtonText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuDisclaimerInformationButtonText == null) {
        break missingId;
      }

      // Reached only with both children non-null; the root cast expects the layout's top element
      // to be a ConstraintLayout.
      return new ViewMenuDisclaimerInformationButtonBinding((ConstraintLayout) rootView,
          menuDisclaimerInformationButtonIcon, menuDisclaimerInformationButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

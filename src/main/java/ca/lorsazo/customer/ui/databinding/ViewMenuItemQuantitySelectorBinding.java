/*
 * Binds the view_menu_item_quantity_selector layout, a ConstraintLayout holding decrease and
 * increase buttons, an editable quantity field and a subtitle text. Both inflate overloads end in
 * bind, which resolves the four children in the order decrease button, increase button, quantity
 * field, subtitle. The binding is built only when all four are found; otherwise the exception
 * names the first one missing. The fields are final and are set once by the private constructor.
 */
package ca.lorsazo.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.ui.R;

public final class ViewMenuItemQuantitySelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDecreaseQuantity;

  @NonNull
  public final Button buttonIncreaseQuantity;

  /**
   * The view with this ID must be an EditText or a subclass. The generic result of
   * findChildViewById is cast on assignment, so a mismatched type fails there.
   */
  @NonNull
  public final EditText editTextQuantity;

  @NonNull
  public final TextView subtitle;

  private ViewMenuItemQuantitySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDecreaseQuantity, @NonNull Button buttonIncreaseQuantity,
      @NonNull EditText editTextQuantity, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.buttonDecreaseQuantity = buttonDecreaseQuantity;
    this.buttonIncreaseQuantity = buttonIncreaseQuantity;
    this.editTextQuantity = editTextQuantity;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. When attachToParent is true the
    // root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_menu_item_quantity_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemQuantitySelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it on the failed one. For example, if
      // only the subtitle is missing, three lookups succeed and the message names subtitle.
      id = R.id.buttonDecreaseQuantity;
      Button buttonDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.buttonIncreaseQuantity;
      Button buttonIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (buttonIncreaseQuantity == null) {
        break missingId;
      }

      id = R.id.editTextQuantity;
      EditText editTextQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuantity == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ViewMenuItemQuantitySelectorBinding((ConstraintLayout) rootView,
          buttonDecreaseQuantity, buttonIncreaseQuantity, editTextQuantity, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the special-instructions layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the view tree and hands it to bind, which looks up the single required EditText
 * child and fails fast if it is absent.
 */
package ca.lorsazo.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.ui.R;

public final class ViewMenuItemSpecialInstructionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText editText;

  private ViewMenuItemSpecialInstructionsBinding(ConstraintLayout rootView, EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMenuItemSpecialInstructionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMenuItemSpecialInstructionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, so bind receives the right
    // view; attaching is then done explicitly when asked.
    View root = inflater.inflate(R.layout.view_menu_item_special_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMenuItemSpecialInstructionsBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's ID, which
    // becomes its resource name in the exception message.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new ViewMenuItemSpecialInstructionsBinding((ConstraintLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

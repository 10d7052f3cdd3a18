/*
 * Binds the outline-button layout, a CardView wrapping a single label TextView, to typed fields.
 * inflate creates the tree unattached, adds it to the parent only when asked, and passes it to
 * bind, which resolves the label and throws naming its resource if it is absent.
 */
package ca.lorsazo.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.ui.R;

public final class WidgetOutlineButtonBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView container;

  public final TextView textViewLabel;

  private WidgetOutlineButtonBinding(CardView rootView, CardView container, TextView textViewLabel) {
    this.rootView = rootView;
    this.container = container;
    this.textViewLabel = textViewLabel;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static WidgetOutlineButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetOutlineButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_outline_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetOutlineButtonBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is reused as container, so both fields point at one CardView; a non-CardView root
      // throws ClassCastException here.
      CardView container = (CardView) rootView;

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      return new WidgetOutlineButtonBinding((CardView) rootView, container, textViewLabel);
    }
    // Reached only via break, so id holds the label's ID; getResourceName turns it into a readable
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

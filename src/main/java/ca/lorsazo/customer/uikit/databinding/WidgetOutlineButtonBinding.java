/*
 * Wraps the outline button layout: the root CardView doubles as container, and one label TextView
 * is looked up by id. Inflate overloads route to bind, which throws with the resource name if the
 * label is absent.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

public final class WidgetOutlineButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView textViewLabel;

  private WidgetOutlineButtonBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.container = container;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOutlineButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOutlineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view is added below only when attachToParent is
    // true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.widget_outline_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOutlineButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Root and container are one view, so a layout root that is not a CardView throws
      // ClassCastException here.
      CardView container = (CardView) rootView;

      id = R.id.textViewLabel;
      TextView textViewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      return new WidgetOutlineButtonBinding((CardView) rootView, container, textViewLabel);
    }
    // Reached only through the break, with id equal to R.id.textViewLabel; getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

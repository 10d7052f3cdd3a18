/*
 * Binds the information-banner layout, a CardView holding a title and a description TextView, to
 * typed fields. inflate builds the view tree without attaching it, adds it to the parent only when
 * asked, then delegates to bind. bind resolves each required child by ID and throws with the
 * resource name of the first one missing.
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

public final class WidgetInformationBannerBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView container;

  public final TextView textViewDescription;

  public final TextView textViewTitle;

  private WidgetInformationBannerBinding(CardView rootView, CardView container,
      TextView textViewDescription, TextView textViewTitle) {
    this.rootView = rootView;
    this.container = container;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static WidgetInformationBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetInformationBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_information_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetInformationBannerBinding bind(View rootView) {
    int id;
    missingId: {
      // The root itself serves as the container, so container and getRoot() refer to the same
      // CardView; a root of another type fails here with ClassCastException.
      CardView container = (CardView) rootView;

      // Children are checked in order, description before title; id is reassigned before each
      // lookup so the error names whichever one was not found.
      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new WidgetInformationBannerBinding((CardView) rootView, container, textViewDescription,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

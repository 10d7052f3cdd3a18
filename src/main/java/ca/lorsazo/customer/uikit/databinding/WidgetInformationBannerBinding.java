/*
 * Wraps the information banner layout, whose root CardView is exposed both as the root and as
 * container, next to title and description text views. bind resolves the two text views in order
 * and stops at the first one that is absent. It then throws with that view's resource name. Both
 * inflate overloads end in bind.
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

public final class WidgetInformationBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private WidgetInformationBannerBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInformationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInformationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_information_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInformationBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as container, so this cast throws ClassCastException unless the
      // layout root is a CardView.
      CardView container = (CardView) rootView;

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        // id still holds R.id.tv_description here, so the error names that view and the title is
        // never looked up.
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container are the same object here.
      return new WidgetInformationBannerBinding((CardView) rootView, container, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

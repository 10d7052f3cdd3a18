/*
 * Binds the view_menu_item_header layout, a ConstraintLayout with six required children: a Group,
 * an offer tag image, offer and sold-out texts, a Space and a description text. bind resolves them
 * in the fixed order groupRFOBanner, offerTag, offerText, soldOutBadge, space,
 * textViewDescription. It fails on the first one that is absent, so once an earlier child is
 * missing the later ones are not looked up. Both inflate overloads end in bind, and the
 * constructor only stores what bind found.
 */
package ca.lorsazo.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.ui.R;

public final class ViewMenuItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references, and
   * it is bound here like any other child.
   */
  @NonNull
  public final Group groupRFOBanner;

  @NonNull
  public final ImageView offerTag;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final TextView soldOutBadge;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textViewDescription;

  private ViewMenuItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupRFOBanner, @NonNull ImageView offerTag, @NonNull TextView offerText,
      @NonNull TextView soldOutBadge, @NonNull Space space, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.groupRFOBanner = groupRFOBanner;
    this.offerTag = offerTag;
    this.offerText = offerText;
    this.soldOutBadge = soldOutBadge;
    this.space = space;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind expects. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_menu_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      // Each lookup first stores its ID in id so the shared throw below can name it. For example,
      // if offerText is absent, groupRFOBanner and offerTag were already found and the message
      // names offerText.
      id = R.id.groupRFOBanner;
      Group groupRFOBanner = ViewBindings.findChildViewById(rootView, id);
      if (groupRFOBanner == null) {
        break missingId;
      }

      id = R.id.offerTag;
      ImageView offerTag = ViewBindings.findChildViewById(rootView, id);
      if (offerTag == null) {
        break missingId;
      }

      id = R.id.offerText;
      TextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.soldOutBadge;
      TextView soldOutBadge = ViewBindings.findChildViewById(rootView, id);
      if (soldOutBadge == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      return new ViewMenuItemHeaderBinding((ConstraintLayout) rootView, groupRFOBanner, offerTag,
          offerText, soldOutBadge, space, textViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an information banner, a constraint layout root holding an icon and a text view. inflate
 * always ends in bind, which looks up the icon, then the text, and throws an exception naming the
 * first missing ID, so a returned binding always has both views.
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

public final class ViewMenuInformationBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuInformationBannerIcon;

  @NonNull
  public final TextView menuInformationBannerText;

  private ViewMenuInformationBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuInformationBannerIcon, @NonNull TextView menuInformationBannerText) {
    this.rootView = rootView;
    this.menuInformationBannerIcon = menuInformationBannerIcon;
    this.menuInformationBannerText = menuInformationBannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuInformationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuInformationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the banner root, not parent, is what bind searches and casts.
    View root = inflater.inflate(R.layout.view_menu_information_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuInformationBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_information_banner_icon;
      // Cast to ImageView; a view of another type with this ID throws ClassCastException instead
      // of the missing-view message.
      ImageView menuInformationBannerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationBannerIcon == null) {
        break missingId;
      }

      id = R.id.menu_information_banner_text;
      TextView menuInformationBannerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuInformationBannerText == null) {
        break missingId;
      }

      // Both children are non-null here; the root cast fails with ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ViewMenuInformationBannerBinding((ConstraintLayout) rootView,
          menuInformationBannerIcon, menuInformationBannerText);
    }
    // Only the first missing ID is reported, since the break skips the remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

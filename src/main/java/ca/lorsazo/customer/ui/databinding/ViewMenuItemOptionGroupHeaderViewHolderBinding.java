/*
 * Binds the view_menu_item_option_group_header_view_holder layout, a FrameLayout root around a
 * single MenuItemOptionGroupHeader component. The two inflate overloads create the layout and pass
 * its root to bind, and bind can also be called on an existing root. It finds the component by
 * R.id.component, casts the root to FrameLayout and returns the pair, or throws when the component
 * is missing.
 */
package ca.lorsazo.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.ui.R;
import ca.lorsazo.customer.ui.features.menuitem.MenuItemOptionGroupHeader;

public final class ViewMenuItemOptionGroupHeaderViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MenuItemOptionGroupHeader component;

  private ViewMenuItemOptionGroupHeaderViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull MenuItemOptionGroupHeader component) {
    this.rootView = rootView;
    this.component = component;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemOptionGroupHeaderViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemOptionGroupHeaderViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_menu_item_option_group_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemOptionGroupHeaderViewHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.component;
      // There is only one lookup, so a failure here is the only path to the throw, and the message
      // always ends in id/component.
      MenuItemOptionGroupHeader component = ViewBindings.findChildViewById(rootView, id);
      if (component == null) {
        break missingId;
      }

      return new ViewMenuItemOptionGroupHeaderViewHolderBinding((FrameLayout) rootView, component);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

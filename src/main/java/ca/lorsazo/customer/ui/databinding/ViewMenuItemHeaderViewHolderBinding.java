/*
 * Binds the view_menu_item_header_view_holder layout, a FrameLayout root wrapping one
 * MenuItemHeader component. inflate builds the layout and hands its root to bind. bind finds the
 * component by R.id.component and casts the root to FrameLayout. The resulting final fields stay
 * fixed for the life of the binding.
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
import ca.lorsazo.customer.ui.features.menuitem.MenuItemHeader;

public final class ViewMenuItemHeaderViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MenuItemHeader component;

  private ViewMenuItemHeaderViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull MenuItemHeader component) {
    this.rootView = rootView;
    this.component = component;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back rather than parent. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_menu_item_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemHeaderViewHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.component;
      // With only one child, the only way to reach the throw is this lookup returning null, so the
      // error always names the component ID.
      MenuItemHeader component = ViewBindings.findChildViewById(rootView, id);
      if (component == null) {
        break missingId;
      }

      return new ViewMenuItemHeaderViewHolderBinding((FrameLayout) rootView, component);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

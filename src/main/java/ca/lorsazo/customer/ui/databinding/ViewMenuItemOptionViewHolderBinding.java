/*
 * Binds the view_menu_item_option_view_holder layout, a FrameLayout root wrapping one
 * MenuItemOptionComponent. inflate builds the layout and passes its root to bind. bind finds the
 * component by R.id.component and returns a binding holding the root and that component, or throws
 * if the component is absent.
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
import ca.lorsazo.customer.ui.features.menuitem.MenuItemOptionComponent;

public final class ViewMenuItemOptionViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MenuItemOptionComponent component;

  private ViewMenuItemOptionViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull MenuItemOptionComponent component) {
    this.rootView = rootView;
    this.component = component;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and attaching is done separately, so the
    // returned view is the root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_menu_item_option_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemOptionViewHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.component;
      MenuItemOptionComponent component = ViewBindings.findChildViewById(rootView, id);
      if (component == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the type of the layout root. A root of another type fails
      // here with ClassCastException.
      return new ViewMenuItemOptionViewHolderBinding((FrameLayout) rootView, component);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

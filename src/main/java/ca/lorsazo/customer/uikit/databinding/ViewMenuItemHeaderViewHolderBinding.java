/*
 * Binds the view_menu_item_header_view_holder layout, a FrameLayout root wrapping one
 * MenuItemHeader view under the id component. The holder lets a list item reach that header
 * through component and its frame through the root getters.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemHeader;

public final class ViewMenuItemHeaderViewHolderBinding implements ViewBinding {
    public final MenuItemHeader component;
    private final FrameLayout rootView;

    private ViewMenuItemHeaderViewHolderBinding(FrameLayout frameLayout, MenuItemHeader menuItemHeader) {
        this.rootView = frameLayout;
        this.component = menuItemHeader;
    }

    /**
     * Only one child is required, so id never changes and a missing component always produces a
     * message naming component. The root must be a FrameLayout.
     */
    public static ViewMenuItemHeaderViewHolderBinding bind(View view) {
        int id = R.id.component;
        MenuItemHeader menuItemHeader = (MenuItemHeader) ViewBindings.findChildViewById(view, id);
        if (menuItemHeader != null) {
            return new ViewMenuItemHeaderViewHolderBinding((FrameLayout) view, menuItemHeader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewMenuItemHeaderViewHolderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * Attaches only when z is true, and then needs a non-null viewGroup.
     */
    public static ViewMenuItemHeaderViewHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.view_menu_item_header_view_holder, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Typed form of getRoot; both return the stored FrameLayout.
     */
    public FrameLayout getRoot_2() {
        return this.rootView;
    }
}

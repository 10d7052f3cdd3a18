/*
 * Binds the view_menu_item_option_group_header_view_holder layout, a FrameLayout root around one
 * MenuItemOptionGroupHeader view with the id component. It follows the same pattern as the header
 * and option view-holder bindings, differing only in layout and component type.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemOptionGroupHeader;

public final class ViewMenuItemOptionGroupHeaderViewHolderBinding implements ViewBinding {
    public final MenuItemOptionGroupHeader component;
    private final FrameLayout rootView;

    private ViewMenuItemOptionGroupHeaderViewHolderBinding(FrameLayout frameLayout, MenuItemOptionGroupHeader menuItemOptionGroupHeader) {
        this.rootView = frameLayout;
        this.component = menuItemOptionGroupHeader;
    }

    /**
     * One required child. If no view with id component exists, the exception names component; if
     * one exists but is not a MenuItemOptionGroupHeader, the cast throws ClassCastException
     * instead.
     */
    public static ViewMenuItemOptionGroupHeaderViewHolderBinding bind(View view) {
        int id = R.id.component;
        MenuItemOptionGroupHeader menuItemOptionGroupHeader = (MenuItemOptionGroupHeader) ViewBindings.findChildViewById(view, id);
        if (menuItemOptionGroupHeader != null) {
            return new ViewMenuItemOptionGroupHeaderViewHolderBinding((FrameLayout) view, menuItemOptionGroupHeader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Leaves the root detached and without parent layout params, since no parent is given.
     */
    public static ViewMenuItemOptionGroupHeaderViewHolderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * With z true, viewGroup must be non-null, as addView is called on it.
     */
    public static ViewMenuItemOptionGroupHeaderViewHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.view_menu_item_option_group_header_view_holder, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot_2() {
        return this.rootView;
    }
}

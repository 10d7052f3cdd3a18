/*
 * Binds the view_menu_item_option_view_holder layout, which wraps a single
 * MenuItemOptionComponent, found under the id component, in a FrameLayout root. Callers inflate it
 * or bind an existing view, then reach the option component through the component field.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemOptionComponent;

public final class ViewMenuItemOptionViewHolderBinding implements ViewBinding {
    public final MenuItemOptionComponent component;
    private final FrameLayout rootView;

    private ViewMenuItemOptionViewHolderBinding(FrameLayout frameLayout, MenuItemOptionComponent menuItemOptionComponent) {
        this.rootView = frameLayout;
        this.component = menuItemOptionComponent;
    }

    /**
     * Only the component id is checked, so failures always name component. The cast to FrameLayout
     * throws if the layout's root type changes.
     */
    public static ViewMenuItemOptionViewHolderBinding bind(View view) {
        int id = R.id.component;
        MenuItemOptionComponent menuItemOptionComponent = (MenuItemOptionComponent) ViewBindings.findChildViewById(view, id);
        if (menuItemOptionComponent != null) {
            return new ViewMenuItemOptionViewHolderBinding((FrameLayout) view, menuItemOptionComponent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewMenuItemOptionViewHolderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * Inflates against viewGroup for layout params but attaches only when z is true, then binds
     * the new root.
     */
    public static ViewMenuItemOptionViewHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.view_menu_item_option_view_holder, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Same FrameLayout returned by getRoot, without widening to View.
     */
    public FrameLayout getRoot_2() {
        return this.rootView;
    }
}

/*
 * Binds the view_menu_item_footer_view_holder layout, a LinearLayout root holding a
 * MenuItemQuantitySelector and a MenuItemSpecialInstructions view. Callers get the holder from
 * inflate or bind. bind requires both children and casts them to those custom types, so the layout
 * must declare those classes under the given ids.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemQuantitySelector;
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemSpecialInstructions;

public final class ViewMenuItemFooterViewHolderBinding implements ViewBinding {
    public final MenuItemQuantitySelector quantitySelector;
    private final LinearLayout rootView;
    public final MenuItemSpecialInstructions specialInstructions;

    private ViewMenuItemFooterViewHolderBinding(LinearLayout linearLayout, MenuItemQuantitySelector menuItemQuantitySelector, MenuItemSpecialInstructions menuItemSpecialInstructions) {
        this.rootView = linearLayout;
        this.quantitySelector = menuItemQuantitySelector;
        this.specialInstructions = menuItemSpecialInstructions;
    }

    /**
     * The quantity selector is found first and the special instructions second, and id always
     * holds the one being searched. So if the selector exists but specialInstructions does not,
     * the message names specialInstructions. A child of the wrong class fails the cast rather than
     * returning null.
     */
    public static ViewMenuItemFooterViewHolderBinding bind(View view) {
        int id = R.id.quantitySelector;
        MenuItemQuantitySelector menuItemQuantitySelector = (MenuItemQuantitySelector) ViewBindings.findChildViewById(view, id);
        if (menuItemQuantitySelector != null) {
            id = R.id.specialInstructions;
            MenuItemSpecialInstructions menuItemSpecialInstructions = (MenuItemSpecialInstructions) ViewBindings.findChildViewById(view, id);
            if (menuItemSpecialInstructions != null) {
                return new ViewMenuItemFooterViewHolderBinding((LinearLayout) view, menuItemQuantitySelector, menuItemSpecialInstructions);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent and without attaching, leaving placement to the caller.
     */
    public static ViewMenuItemFooterViewHolderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public static ViewMenuItemFooterViewHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.view_menu_item_footer_view_holder, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}

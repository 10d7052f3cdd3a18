/*
 * Wraps the view_cart_item layout in typed references to twelve child views plus the root. inflate
 * builds the tree and passes it to bind, which searches for each child by id one after another,
 * nesting each next search inside the success of the last. The first missing view ends the search
 * with an exception naming it. A binding that is returned therefore holds a non-null reference in
 * every field, and no field is reassigned after construction.
 */
package ca.lorsazo.customer.cart.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.cart.concrete.R;

public final class ViewCartItemBinding implements ViewBinding {
    public final TextView cartItemDiscount;
    public final LinearLayout cartItemDiscountLayout;
    public final TextView cartItemInstructions;
    public final TextView cartItemLineItems;
    public final TextView cartItemName;
    public final ImageView cartItemOfferIcon;
    public final TextView cartItemOfferPrice;
    public final TextView cartItemPrice;
    public final LinearLayout cartItemPriceLayout;
    public final TextView cartItemQuantity;
    public final ImageButton cartItemRemoveButton;
    /**
     * A child found by its own id and distinct from rootView: the lookup searches only below the
     * root, so this can never be the root itself.
     */
    public final LinearLayout cartItemRootLayout;
    /**
     * The inflated top view itself, cast to LinearLayout in bind and returned by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which has checked every argument for null first.
     */
    private ViewCartItemBinding(LinearLayout rootView2, TextView cartItemDiscount2, LinearLayout cartItemDiscountLayout2, TextView cartItemInstructions2, TextView cartItemLineItems2, TextView cartItemName2, ImageView cartItemOfferIcon2, TextView cartItemOfferPrice2, TextView cartItemPrice2, LinearLayout cartItemPriceLayout2, TextView cartItemQuantity2, ImageButton cartItemRemoveButton2, LinearLayout cartItemRootLayout2) {
        this.rootView = rootView2;
        this.cartItemDiscount = cartItemDiscount2;
        this.cartItemDiscountLayout = cartItemDiscountLayout2;
        this.cartItemInstructions = cartItemInstructions2;
        this.cartItemLineItems = cartItemLineItems2;
        this.cartItemName = cartItemName2;
        this.cartItemOfferIcon = cartItemOfferIcon2;
        this.cartItemOfferPrice = cartItemOfferPrice2;
        this.cartItemPrice = cartItemPrice2;
        this.cartItemPriceLayout = cartItemPriceLayout2;
        this.cartItemQuantity = cartItemQuantity2;
        this.cartItemRemoveButton = cartItemRemoveButton2;
        this.cartItemRootLayout = cartItemRootLayout2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewCartItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's XML layout parameters are
        // not applied.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ViewCartItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps the return value the new root rather
        // than the parent, which is what bind needs; parent still lets inflation size the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.view_cart_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCartItemBinding bind(View rootView2) {
        // Lookups run in the order of the fields, and id holds the latest one searched; e.g. if
        // cart_item_offer_icon is absent, the five earlier views are found, the sixth returns
        // null, the else branch sets id to id6, and the throw names cart_item_offer_icon without
        // searching the six views after it.
        int id = R.id.cart_item_discount;
        TextView cartItemDiscount2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (cartItemDiscount2 != null) {
            int id2 = R.id.cart_item_discount_layout;
            LinearLayout cartItemDiscountLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id2);
            if (cartItemDiscountLayout2 != null) {
                int id3 = R.id.cart_item_instructions;
                TextView cartItemInstructions2 = (TextView) ViewBindings.findChildViewById(rootView2, id3);
                if (cartItemInstructions2 != null) {
                    int id4 = R.id.cart_item_line_items;
                    TextView cartItemLineItems2 = (TextView) ViewBindings.findChildViewById(rootView2, id4);
                    if (cartItemLineItems2 != null) {
                        int id5 = R.id.cart_item_name;
                        TextView cartItemName2 = (TextView) ViewBindings.findChildViewById(rootView2, id5);
                        if (cartItemName2 != null) {
                            int id6 = R.id.cart_item_offer_icon;
                            ImageView cartItemOfferIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, id6);
                            if (cartItemOfferIcon2 != null) {
                                int id7 = R.id.cart_item_offer_price;
                                TextView cartItemOfferPrice2 = (TextView) ViewBindings.findChildViewById(rootView2, id7);
                                if (cartItemOfferPrice2 != null) {
                                    int id8 = R.id.cart_item_price;
                                    TextView cartItemPrice2 = (TextView) ViewBindings.findChildViewById(rootView2, id8);
                                    if (cartItemPrice2 != null) {
                                        int id9 = R.id.cart_item_price_layout;
                                        LinearLayout cartItemPriceLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id9);
                                        if (cartItemPriceLayout2 != null) {
                                            int id10 = R.id.cart_item_quantity;
                                            TextView cartItemQuantity2 = (TextView) ViewBindings.findChildViewById(rootView2, id10);
                                            if (cartItemQuantity2 != null) {
                                                int id11 = R.id.cart_item_remove_button;
                                                ImageButton cartItemRemoveButton2 = (ImageButton) ViewBindings.findChildViewById(rootView2, id11);
                                                if (cartItemRemoveButton2 != null) {
                                                    int id12 = R.id.cart_item_root_layout;
                                                    LinearLayout cartItemRootLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id12);
                                                    if (cartItemRootLayout2 != null) {
                                                        // Every lookup succeeded; the root must be a
                                                        // LinearLayout or this cast throws
                                                        // ClassCastException.
                                                        return new ViewCartItemBinding((LinearLayout) rootView2, cartItemDiscount2, cartItemDiscountLayout2, cartItemInstructions2, cartItemLineItems2, cartItemName2, cartItemOfferIcon2, cartItemOfferPrice2, cartItemPrice2, cartItemPriceLayout2, cartItemQuantity2, cartItemRemoveButton2, cartItemRootLayout2);
                                                    }
                                                    // Only the last lookup failed; id moves to its id
                                                    // before falling through to the throw.
                                                    id = id12;
                                                } else {
                                                    // Each else branch below does the same for its own
                                                    // lookup, copying that view's id into id so the
                                                    // single throw at the end reports it.
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // When several views are missing, only the first in lookup order is named; getResourceName
        // turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

/*
 * Wraps the view_cart_messages layout, a ConstraintLayout root with an icon and a text child, in
 * typed references; inflate creates it, and bind checks that both children exist, throwing
 * otherwise, before building the binding.
 */
package ca.lorsazo.customer.cart.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.cart.concrete.R;

public final class ViewCartMessagesBinding implements ViewBinding {
    public final AppCompatImageView cartMessageIcon;
    public final AppCompatTextView cartMessageText;
    private final ConstraintLayout rootView;

    private ViewCartMessagesBinding(ConstraintLayout rootView2, AppCompatImageView cartMessageIcon2, AppCompatTextView cartMessageText2) {
        this.rootView = rootView2;
        this.cartMessageIcon = cartMessageIcon2;
        this.cartMessageText = cartMessageText2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewCartMessagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ViewCartMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Kept false so inflate returns the new root, which addView then attaches when asked; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_cart_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCartMessagesBinding bind(View rootView2) {
        int id = R.id.cart_message_icon;
        AppCompatImageView cartMessageIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
        // The text is searched only once the icon is found, so with both missing the message names
        // only cart_message_icon.
        if (cartMessageIcon2 != null) {
            int id2 = R.id.cart_message_text;
            AppCompatTextView cartMessageText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id2);
            if (cartMessageText2 != null) {
                return new ViewCartMessagesBinding((ConstraintLayout) rootView2, cartMessageIcon2, cartMessageText2);
            }
            // The icon was found but the text was not, so id switches to the text's id for the
            // message below.
            id = id2;
        }
        // getResourceName gives the id's full resource name, so the message identifies which child
        // is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

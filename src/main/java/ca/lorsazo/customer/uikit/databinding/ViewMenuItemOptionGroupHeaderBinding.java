/*
 * Binds the view_menu_item_option_group_header layout, a LinearLayout root holding a title and a
 * subtitle text view. bind fetches both by id and fails with a named exception if either is
 * missing, while inflate builds the layout and delegates to bind.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

public final class ViewMenuItemOptionGroupHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textViewSubtitle;
    public final TextView textViewTitle;

    private ViewMenuItemOptionGroupHeaderBinding(LinearLayout linearLayout, TextView textViewSubtitle, TextView textViewTitle) {
        this.rootView = linearLayout;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
    }

    /**
     * The subtitle is looked up before the title. When both are missing the message names
     * textViewSubtitle, and when only the title is missing it names textViewTitle.
     */
    public static ViewMenuItemOptionGroupHeaderBinding bind(View view) {
        int id = R.id.textViewSubtitle;
        TextView textViewSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (textViewSubtitle != null) {
            id = R.id.textViewTitle;
            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewTitle != null) {
                return new ViewMenuItemOptionGroupHeaderBinding((LinearLayout) view, textViewSubtitle, textViewTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewMenuItemOptionGroupHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * Passing viewGroup with attachToRoot false lets the root receive that parent's layout params
     * without being attached; z decides whether addView follows.
     */
    public static ViewMenuItemOptionGroupHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.view_menu_item_option_group_header, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}

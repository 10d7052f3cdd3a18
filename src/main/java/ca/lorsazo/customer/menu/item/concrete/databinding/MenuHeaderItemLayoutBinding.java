/*
 * Binds the menu_header_item_layout layout: a ConstraintLayout root with a description TextView
 * and a title TextView. Views come either from inflate, which creates them and then calls bind, or
 * from bind on an existing root. A missing child makes bind throw NullPointerException naming it.
 */
package ca.lorsazo.customer.menu.item.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.item.concrete.R;

public final class MenuHeaderItemLayoutBinding implements ViewBinding {
    public final TextView tvMenuHeaderDescription;
    public final TextView tvMenuHeaderTitle;
    private final ConstraintLayout rootView;

    private MenuHeaderItemLayoutBinding(ConstraintLayout rootView, TextView tvMenuHeaderDescription, TextView tvMenuHeaderTitle) {
        this.rootView = rootView;
        this.tvMenuHeaderDescription = tvMenuHeaderDescription;
        this.tvMenuHeaderTitle = tvMenuHeaderTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks the description before the title, the reverse of how a header usually reads, so with
     * both missing the error names tvMenuHeaderDescription. If only the title is missing, id
     * becomes R.id.tvMenuHeaderTitle. The ConstraintLayout cast happens only after both lookups
     * succeed.
     */
    public static MenuHeaderItemLayoutBinding bind(View rootView) {
        int id = R.id.tvMenuHeaderDescription;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            int id2 = R.id.tvMenuHeaderTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (textView2 != null) {
                return new MenuHeaderItemLayoutBinding((ConstraintLayout) rootView, textView, textView2);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MenuHeaderItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the inflater returns the ConstraintLayout root instead of
     * parent, then adds it to parent only when attachToParent is true, which needs a non-null
     * parent.
     */
    public static MenuHeaderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_header_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

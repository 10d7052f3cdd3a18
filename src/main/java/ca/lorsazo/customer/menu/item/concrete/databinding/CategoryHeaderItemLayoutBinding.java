/*
 * Holds typed references to the views of the category_header_item_layout layout: a
 * ConstraintLayout root holding a MultilineListItemWithTag header and a divider View. Callers
 * either call inflate, which builds the view tree and then calls bind, or call bind on a root they
 * already have. Both paths return a fully filled binding or throw before any binding exists.
 */
package ca.lorsazo.customer.menu.item.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.item.concrete.R;
import ca.lorsazo.customer.uikit.pie.listitems.MultilineListItemWithTag;

public final class CategoryHeaderItemLayoutBinding implements ViewBinding {
    public final MultilineListItemWithTag categoryHeader;
    public final View divider;
    private final ConstraintLayout rootView;

    private CategoryHeaderItemLayoutBinding(ConstraintLayout rootView, MultilineListItemWithTag categoryHeader, View divider) {
        this.rootView = rootView;
        this.categoryHeader = categoryHeader;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the header first and then the divider among the views below the root. The id
     * variable always ends up holding the id of the lookup that failed. For example, if the header
     * is found but the divider is missing, id becomes R.id.divider and the message names that
     * resource. A root that is not a ConstraintLayout throws ClassCastException at the cast.
     */
    public static CategoryHeaderItemLayoutBinding bind(View rootView) {
        int id = R.id.category_header;
        MultilineListItemWithTag multilineListItemWithTag = (MultilineListItemWithTag) ViewBindings.findChildViewById(rootView, id);
        if (multilineListItemWithTag != null) {
            int id2 = R.id.divider;
            View findChildViewById = ViewBindings.findChildViewById(rootView, id2);
            if (findChildViewById != null) {
                return new CategoryHeaderItemLayoutBinding((ConstraintLayout) rootView, multilineListItemWithTag, findChildViewById);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static CategoryHeaderItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the layout's own root instead of
     * parent, while parent still supplies layout params. The root is then attached by hand. When
     * attachToParent is true, parent must be non-null.
     */
    public static CategoryHeaderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_header_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

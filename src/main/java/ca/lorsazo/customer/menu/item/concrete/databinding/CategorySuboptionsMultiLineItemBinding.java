/*
 * Wraps the category_suboptions_multi_line_item layout, whose root is itself the
 * MultilineTextViewItem. The binding therefore looks up no children, and its one public field is
 * the root under a second name.
 */
package ca.lorsazo.customer.menu.item.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.menu.item.concrete.R;
import ca.lorsazo.customer.uikit.pie.listitems.MultilineTextViewItem;

public final class CategorySuboptionsMultiLineItemBinding implements ViewBinding {
    public final MultilineTextViewItem subOptionItem;
    private final MultilineTextViewItem rootView;

    private CategorySuboptionsMultiLineItemBinding(MultilineTextViewItem rootView, MultilineTextViewItem subOptionItem) {
        this.rootView = rootView;
        this.subOptionItem = subOptionItem;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MultilineTextViewItem getRoot() {
        return this.rootView;
    }

    /**
     * A null root throws NullPointerException with the message "rootView". A root of any other
     * type throws ClassCastException at the cast. rootView and subOptionItem always refer to the
     * same object.
     */
    public static CategorySuboptionsMultiLineItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        MultilineTextViewItem multilineTextViewItem = (MultilineTextViewItem) rootView;
        return new CategorySuboptionsMultiLineItemBinding(multilineTextViewItem, multilineTextViewItem);
    }

    public static CategorySuboptionsMultiLineItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so it returns the MultilineTextViewItem root rather than
     * parent, then attaches the root itself only when asked. bind therefore always receives the
     * layout root.
     */
    public static CategorySuboptionsMultiLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_suboptions_multi_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

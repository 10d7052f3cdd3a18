/*
 * Binds the view_menu_item_header layout, exposing a Group, an offer tag image, offer text, a
 * sold-out badge, a Space and a description text under a ConstraintLayout root. All six children
 * are required. bind walks them in a fixed order through nested null checks and builds the holder
 * only at the innermost level, so adding a required view means adding another nesting level and
 * another constructor argument.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

public final class ViewMenuItemHeaderBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group, which sets the visibility of the views it references together
     * rather than holding them as children.
     */
    public final Group groupRFOBanner;
    public final ImageView offerTag;
    public final TextView offerText;
    private final ConstraintLayout rootView;
    public final TextView soldOutBadge;
    public final Space space;
    public final TextView textViewDescription;

    private ViewMenuItemHeaderBinding(ConstraintLayout constraintLayout, Group group, ImageView imageView, TextView offerText, TextView soldOutBadge, Space space, TextView textViewDescription) {
        this.rootView = constraintLayout;
        this.groupRFOBanner = group;
        this.offerTag = imageView;
        this.offerText = offerText;
        this.soldOutBadge = soldOutBadge;
        this.space = space;
        this.textViewDescription = textViewDescription;
    }

    /**
     * Lookup order is groupRFOBanner, offerTag, offerText, soldOutBadge, space,
     * textViewDescription. id is updated just before each lookup, so the exception names the first
     * absent one; for example, it names soldOutBadge when the first three are found but the badge
     * is not.
     */
    public static ViewMenuItemHeaderBinding bind(View view) {
        int id = R.id.groupRFOBanner;
        Group group = (Group) ViewBindings.findChildViewById(view, id);
        if (group != null) {
            id = R.id.offerTag;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.offerText;
                TextView offerText = (TextView) ViewBindings.findChildViewById(view, id);
                if (offerText != null) {
                    id = R.id.soldOutBadge;
                    TextView soldOutBadge = (TextView) ViewBindings.findChildViewById(view, id);
                    if (soldOutBadge != null) {
                        id = R.id.space;
                        Space space = (Space) ViewBindings.findChildViewById(view, id);
                        if (space != null) {
                            id = R.id.textViewDescription;
                            TextView textViewDescription = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textViewDescription != null) {
                                return new ViewMenuItemHeaderBinding((ConstraintLayout) view, group, imageView, offerText, soldOutBadge, space, textViewDescription);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewMenuItemHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * The root takes viewGroup's layout params during inflation even when z is false, since the
     * parent is passed with attachToRoot false.
     */
    public static ViewMenuItemHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.view_menu_item_header, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }
}

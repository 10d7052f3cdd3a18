/*
 * Wraps the free-item menu layout so callers get typed references to its root ConstraintLayout,
 * two image views and two text views. The inflate overloads create the layout and pass it to bind,
 * and callers that already hold an inflated view call bind directly. bind looks up each child once
 * and throws if any is missing, so a built instance always has all four views.
 */
package ca.lorsazo.customer.menu.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.core.R;

public final class ViewMenuInformationFreeItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView viewMiFreeItemChevron;

    @NonNull
    public final AppCompatImageView viewMiFreeItemIcon;

    @NonNull
    public final AppCompatTextView viewMiFreeItemSubSubtitle;

    @NonNull
    public final AppCompatTextView viewMiFreeItemTitle;

    /**
     * Private so that instances come only from bind, after it has found every view.
     */
    private ViewMenuInformationFreeItemBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppCompatImageView viewMiFreeItemChevron, @NonNull AppCompatImageView viewMiFreeItemIcon,
                                               @NonNull AppCompatTextView viewMiFreeItemSubSubtitle,
                                               @NonNull AppCompatTextView viewMiFreeItemTitle) {
        this.rootView = rootView;
        this.viewMiFreeItemChevron = viewMiFreeItemChevron;
        this.viewMiFreeItemIcon = viewMiFreeItemIcon;
        this.viewMiFreeItemSubSubtitle = viewMiFreeItemSubSubtitle;
        this.viewMiFreeItemTitle = viewMiFreeItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMenuInformationFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMenuInformationFreeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView means the value returned is always the inflated
        // root, not the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_menu_information_free_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMenuInformationFreeItemBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null breaks out of the block with id still set to that
        // view's ID. If only the icon is missing, id holds view_mi_free_item_icon and the chevron
        // already found is dropped.
        missingId:
        {
            id = R.id.view_mi_free_item_chevron;
            AppCompatImageView viewMiFreeItemChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewMiFreeItemChevron == null) {
                break missingId;
            }

            id = R.id.view_mi_free_item_icon;
            AppCompatImageView viewMiFreeItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewMiFreeItemIcon == null) {
                break missingId;
            }

            id = R.id.view_mi_free_item_sub_subtitle;
            AppCompatTextView viewMiFreeItemSubSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewMiFreeItemSubSubtitle == null) {
                break missingId;
            }

            id = R.id.view_mi_free_item_title;
            AppCompatTextView viewMiFreeItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewMiFreeItemTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException even
            // when all four children were found.
            return new ViewMenuInformationFreeItemBinding((ConstraintLayout) rootView, viewMiFreeItemChevron,
                    viewMiFreeItemIcon, viewMiFreeItemSubSubtitle, viewMiFreeItemTitle);
        }
        // Turns the integer ID into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

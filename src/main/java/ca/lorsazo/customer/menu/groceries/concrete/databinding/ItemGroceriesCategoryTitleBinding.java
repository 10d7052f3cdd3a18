/*
 * Binds the item_groceries_category_title layout: a ConstraintLayout root with a name text, a
 * chevron image, a count text and a nested ConstraintLayout. inflate builds the tree, and bind
 * looks up the four children by ID in order. bind throws with the resource name of the first
 * missing ID.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.groceries.concrete.R;

public final class ItemGroceriesCategoryTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final ImageView viewAllChevron;

    @NonNull
    public final TextView viewCount;

    /**
     * This is a child ConstraintLayout found by its own ID, distinct from the root that getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout viewCountButton;

    private ItemGroceriesCategoryTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView categoryName, @NonNull ImageView viewAllChevron,
            @NonNull TextView viewCount, @NonNull ConstraintLayout viewCountButton) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.viewAllChevron = viewAllChevron;
        this.viewCount = viewCount;
        this.viewCountButton = viewCountButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroceriesCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroceriesCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, as bind needs. A true
        // attachToParent adds the root by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_groceries_category_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroceriesCategoryTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID, which is reported below.
        int id;
        // Checks run in this order: categoryName, viewAllChevron, viewCount, viewCountButton. If
        // both viewCount and viewAllChevron are absent, the message names viewAllChevron.
        missingId: {
            id = R.id.categoryName;
            // A null result passes the cast, so the null test still works. A view of another class
            // throws ClassCastException here.
            TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            id = R.id.viewAllChevron;
            ImageView viewAllChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewAllChevron == null) {
                break missingId;
            }

            id = R.id.viewCount;
            TextView viewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewCount == null) {
                break missingId;
            }

            id = R.id.viewCountButton;
            ConstraintLayout viewCountButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewCountButton == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout fails only after
            // all four children have been found.
            return new ItemGroceriesCategoryTitleBinding((ConstraintLayout) rootView, categoryName,
                    viewAllChevron, viewCount, viewCountButton);
        }
        // getResourceName turns the int into a package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

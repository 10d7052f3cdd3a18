/*
 * Binds the fragment_view_all_categories layout: a ConstraintLayout root with a cancel button, a
 * RecyclerView, a LinearLayoutCompat and five AppCompatTextViews. inflate builds the view tree and
 * passes its root to bind. bind looks up all eight children by ID in a fixed order, stops at the
 * first one it cannot find, and throws with that ID's resource name. The constructor is private,
 * so a binding exists only once every child has been found.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.groceries.concrete.R;
import ca.lorsazo.customer.uikit.pie.buttons.ButtonSecondary;

public final class FragmentViewAllCategoriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonSecondary viewAllCategoriesCancelButton;

    @NonNull
    public final RecyclerView viewAllCategoriesList;

    /**
     * This view is looked up separately from the five text views, so bind does not check that they
     * sit inside it.
     */
    @NonNull
    public final LinearLayoutCompat viewAllCategoriesTitle;

    @NonNull
    public final AppCompatTextView viewAllCategoriesTitleCategory;

    @NonNull
    public final AppCompatTextView viewAllCategoriesTitleEllipse;

    @NonNull
    public final AppCompatTextView viewAllCategoriesTitleSeparator1;

    @NonNull
    public final AppCompatTextView viewAllCategoriesTitleSeparator2;

    @NonNull
    public final AppCompatTextView viewAllCategoriesTitleSeparatorSubcategory;

    /**
     * Takes the nine views in the same order bind finds them. Each is stored once and never
     * reassigned.
     */
    private FragmentViewAllCategoriesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonSecondary viewAllCategoriesCancelButton,
            @NonNull RecyclerView viewAllCategoriesList,
            @NonNull LinearLayoutCompat viewAllCategoriesTitle,
            @NonNull AppCompatTextView viewAllCategoriesTitleCategory,
            @NonNull AppCompatTextView viewAllCategoriesTitleEllipse,
            @NonNull AppCompatTextView viewAllCategoriesTitleSeparator1,
            @NonNull AppCompatTextView viewAllCategoriesTitleSeparator2,
            @NonNull AppCompatTextView viewAllCategoriesTitleSeparatorSubcategory) {
        this.rootView = rootView;
        this.viewAllCategoriesCancelButton = viewAllCategoriesCancelButton;
        this.viewAllCategoriesList = viewAllCategoriesList;
        this.viewAllCategoriesTitle = viewAllCategoriesTitle;
        this.viewAllCategoriesTitleCategory = viewAllCategoriesTitleCategory;
        this.viewAllCategoriesTitleEllipse = viewAllCategoriesTitleEllipse;
        this.viewAllCategoriesTitleSeparator1 = viewAllCategoriesTitleSeparator1;
        this.viewAllCategoriesTitleSeparator2 = viewAllCategoriesTitleSeparator2;
        this.viewAllCategoriesTitleSeparatorSubcategory = viewAllCategoriesTitleSeparatorSubcategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached to one nor given layout params by one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind needs.
        // Attaching is then done by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_view_all_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewAllCategoriesBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID, which is reported below.
        int id;
        // The first missing ID in this order wins. If both separator_1 and separator_2 are absent,
        // only view_all_categories_title_separator_1 is reported.
        missingId: {
            id = R.id.view_all_categories_cancel_button;
            // A null result passes the cast, so the null test still catches a missing view. A view
            // of another class throws ClassCastException here.
            ButtonSecondary viewAllCategoriesCancelButton = (ButtonSecondary) ViewBindings.findChildViewById(rootView, id);
            if (viewAllCategoriesCancelButton == null) {
                break missingId;
            }

            id = R.id.view_all_categories_list;
            RecyclerView viewAllCategoriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (viewAllCategoriesList == null) {
                break missingId;
            }

            id = R.id.view_all_categories_title;
            LinearLayoutCompat viewAllCategoriesTitle = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (viewAllCategoriesTitle == null) {
                break missingId;
            }

            id = R.id.view_all_categories_title_category;
            AppCompatTextView viewAllCategoriesTitleCategory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewAllCategoriesTitleCategory == null) {
                break missingId;
            }

            id = R.id.view_all_categories_title_ellipse;
            AppCompatTextView viewAllCategoriesTitleEllipse = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewAllCategoriesTitleEllipse == null) {
                break missingId;
            }

            // The two numbered separators have separate IDs and fields, and removing either one
            // from the layout makes bind fail.
            id = R.id.view_all_categories_title_separator_1;
            AppCompatTextView viewAllCategoriesTitleSeparator1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewAllCategoriesTitleSeparator1 == null) {
                break missingId;
            }

            id = R.id.view_all_categories_title_separator_2;
            AppCompatTextView viewAllCategoriesTitleSeparator2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewAllCategoriesTitleSeparator2 == null) {
                break missingId;
            }

            id = R.id.view_all_categories_title_separator_subcategory;
            AppCompatTextView viewAllCategoriesTitleSeparatorSubcategory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewAllCategoriesTitleSeparatorSubcategory == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups pass, so a root that is not a
            // ConstraintLayout fails here, not earlier.
            return new FragmentViewAllCategoriesBinding((ConstraintLayout) rootView,
                    viewAllCategoriesCancelButton, viewAllCategoriesList, viewAllCategoriesTitle,
                    viewAllCategoriesTitleCategory, viewAllCategoriesTitleEllipse,
                    viewAllCategoriesTitleSeparator1, viewAllCategoriesTitleSeparator2,
                    viewAllCategoriesTitleSeparatorSubcategory);
        }
        // getResourceName gives the ID in package:id/entry form. If the list is missing, for
        // example, the name ends in id/view_all_categories_list, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown as a NullPointerException, which callers see as an unchecked failure of
        // inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

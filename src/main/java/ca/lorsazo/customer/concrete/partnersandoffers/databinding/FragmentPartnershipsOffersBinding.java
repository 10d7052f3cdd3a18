/*
 * Holds typed references to the partnerships-and-offers screen: a root ConstraintLayout with an
 * error ComposeView, a RecyclerView list, a toolbar inside an AppBarLayout, and a nested shimmer
 * binding. The inflate overloads build R.layout.fragment_partnerships_offers and hand the root to
 * bind. bind resolves every required child by ID and only then calls the private constructor, so
 * each public field is non-null once an instance exists. A missing child stops the lookup and is
 * reported as a NullPointerException that names that ID's resource.
 */
package ca.lorsazo.customer.concrete.partnersandoffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.concrete.partnersandoffers.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPartnershipsOffersBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ComposeView errorLayout;

    public final RecyclerView listPartnershipsOffers;

    public final Toolbar partnerDetailsToolbar;

    public final AppBarLayout partnerListToolbarLayout;

    /**
     * Wraps the included shimmer layout in its own binding instead of exposing the raw View, so
     * its children are reached through that binding's fields.
     */
    public final FragmentPartnersOffersShimmerBinding shimmerLayout;

    private FragmentPartnershipsOffersBinding(ConstraintLayout rootView,
            ComposeView errorLayout, RecyclerView listPartnershipsOffers,
            Toolbar partnerDetailsToolbar, AppBarLayout partnerListToolbarLayout,
            FragmentPartnersOffersShimmerBinding shimmerLayout) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.listPartnershipsOffers = listPartnershipsOffers;
        this.partnerDetailsToolbar = partnerDetailsToolbar;
        this.partnerListToolbarLayout = partnerListToolbarLayout;
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    public static FragmentPartnershipsOffersBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before testing the result, so when a break leaves this
        // labeled block, id still names the first absent view, and views later in the order are
        // never searched. A view that has the right ID but a different class fails the cast with
        // ClassCastException instead.
        missingId: {
            id = R.id.error_layout;
            ComposeView errorLayout = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.list_partnerships_offers;
            RecyclerView listPartnershipsOffers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listPartnershipsOffers == null) {
                break missingId;
            }

            id = R.id.partner_details_toolbar;
            Toolbar partnerDetailsToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (partnerDetailsToolbar == null) {
                break missingId;
            }

            id = R.id.partner_list_toolbar_layout;
            AppBarLayout partnerListToolbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (partnerListToolbarLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // The nested bind runs its own required-ID checks on the shimmer subtree, so it can
            // throw its own missing-view exception before this outer binding is built.
            FragmentPartnersOffersShimmerBinding binding_shimmerLayout = FragmentPartnersOffersShimmerBinding.bind(shimmerLayout);

            // The root is cast to ConstraintLayout only here, so a root of any other type fails
            // with ClassCastException after all children have been found.
            return new FragmentPartnershipsOffersBinding((ConstraintLayout) rootView, errorLayout,
                    listPartnershipsOffers, partnerDetailsToolbar, partnerListToolbarLayout,
                    binding_shimmerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPartnershipsOffersBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPartnershipsOffersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards lets the parent supply layout params
        // during inflation while attachment stays under this method's control. parent must be
        // non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_partnerships_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

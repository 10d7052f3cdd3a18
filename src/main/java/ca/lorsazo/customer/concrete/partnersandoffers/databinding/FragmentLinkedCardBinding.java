/*
 * Binds fragment_linked_card, a ConstraintLayout screen with a toolbar inside an AppBarLayout, a
 * RecyclerView of offers, a ComposeView error area and an included shimmer placeholder. bind looks
 * up the five children in order, turns the shimmer_layout view into a
 * FragmentPartnersOffersShimmerBinding, and throws on the first child that is missing. Both
 * inflate overloads inflate fragment_linked_card and finish in bind.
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

public final class FragmentLinkedCardBinding implements ViewBinding {

    @NonNull
    public final ComposeView errorLayout;

    @NonNull
    public final Toolbar linkcardToolbar;

    @NonNull
    public final RecyclerView listLinkedCardOffers;

    /**
     * The lookup is scoped to the given root, so the id partner_details_toolbar_layout, which
     * FragmentPartnerDetailsBinding also uses, finds this layout's own AppBarLayout.
     */
    @NonNull
    public final AppBarLayout partnerDetailsToolbarLayout;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view. The view under shimmer_layout must be a
     * ShimmerFrameLayout containing img_card_view and short_view, as
     * FragmentPartnersOffersShimmerBinding.bind requires.
     */
    @NonNull
    public final FragmentPartnersOffersShimmerBinding shimmerLayout;

    private FragmentLinkedCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView errorLayout,
            @NonNull Toolbar linkcardToolbar,
            @NonNull RecyclerView listLinkedCardOffers,
            @NonNull AppBarLayout partnerDetailsToolbarLayout,
            @NonNull FragmentPartnersOffersShimmerBinding shimmerLayout) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.linkcardToolbar = linkcardToolbar;
        this.listLinkedCardOffers = listLinkedCardOffers;
        this.partnerDetailsToolbarLayout = partnerDetailsToolbarLayout;
        this.shimmerLayout = shimmerLayout;
    }


    @NonNull
    public static FragmentLinkedCardBinding bind(@NonNull View rootView) {
        // The order is error_layout, linkcard_toolbar, list_linked_card_offers,
        // partner_details_toolbar_layout, shimmer_layout, and id is left at the failing one.
        int id = R.id.error_layout;
        // Leaving this block means the view with the current id is missing.
        lookup: {
            ComposeView errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break lookup;
            }
            id = R.id.linkcard_toolbar;
            Toolbar linkcardToolbar = ViewBindings.findChildViewById(rootView, id);
            if (linkcardToolbar == null) {
                break lookup;
            }
            id = R.id.list_linked_card_offers;
            RecyclerView listLinkedCardOffers = ViewBindings.findChildViewById(rootView, id);
            if (listLinkedCardOffers == null) {
                break lookup;
            }
            id = R.id.partner_details_toolbar_layout;
            AppBarLayout partnerDetailsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (partnerDetailsToolbarLayout == null) {
                break lookup;
            }
            id = R.id.shimmer_layout;
            View shimmerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutView != null) {
                // The nested bind runs only after every other child was found. A missing
                // img_card_view or short_view is therefore reported by that class's own exception,
                // which names its own id rather than shimmer_layout.
                FragmentPartnersOffersShimmerBinding shimmerLayout = FragmentPartnersOffersShimmerBinding.bind(shimmerLayoutView);
                // The root cast requires a ConstraintLayout, or it throws ClassCastException.
                return new FragmentLinkedCardBinding((ConstraintLayout) rootView, errorLayout, linkcardToolbar, listLinkedCardOffers, partnerDetailsToolbarLayout, shimmerLayout);
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    @NonNull
    public static FragmentLinkedCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static FragmentLinkedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps bind working on the layout root,
        // while parent still supplies layout parameters. A true attachToParent needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_linked_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}

/*
 * Binds the fragment_add_link_card screen, a ConstraintLayout root with twelve required children:
 * plain widgets, two ComposeView slots, a RecyclerView, and three included layouts that get their
 * own binding objects. bind looks the children up one at a time in a fixed order. For an included
 * layout, it passes the found view to that layout's binding class before moving on, so nested
 * bindings are built inside this one. Both inflate overloads end in bind, and the finished object
 * is a set of final references with no further state.
 */
package ca.lorsazo.customer.concrete.partnersandoffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.concrete.partnersandoffers.R;
import ca.lorsazo.customer.uikit.databinding.ViewPaymentAddCardRowBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAddLinkCardBinding implements ViewBinding {

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final NestedScrollView container;

    /**
     * Binding for the included header layout, built from the view under eligible_cards_layout
     * instead of being kept as a raw view.
     */
    @NonNull
    public final LayoutEligibleCardsHeaderBinding eligibleCardsLayout;

    @NonNull
    public final Toolbar eligiblecardsToolbar;

    @NonNull
    public final AppBarLayout eligiblecardsToolbarLayout;

    @NonNull
    public final ComposeView errorCreditCardSection;

    @NonNull
    public final RecyclerView listPartnersandoffersEligibleCards;

    @NonNull
    public final ComposeView newCreditCardSection;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout shimmerLayout;

    /**
     * Built by FragmentEligiblecardShimmerBinding.bind from the view under top_layout, so that
     * view must be a ShimmerFrameLayout that carries the shimmer children.
     */
    @NonNull
    public final FragmentEligiblecardShimmerBinding topLayout;

    /**
     * Binding from the uikit module, built from the view under view_add_credit_card.
     */
    @NonNull
    public final ViewPaymentAddCardRowBinding viewAddCreditCard;

    @NonNull
    public final View viewSeparator;

    private FragmentAddLinkCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomContainer,
            @NonNull NestedScrollView container,
            @NonNull LayoutEligibleCardsHeaderBinding eligibleCardsLayout,
            @NonNull Toolbar eligiblecardsToolbar,
            @NonNull AppBarLayout eligiblecardsToolbarLayout,
            @NonNull ComposeView errorCreditCardSection,
            @NonNull RecyclerView listPartnersandoffersEligibleCards,
            @NonNull ComposeView newCreditCardSection,
            @NonNull ConstraintLayout shimmerLayout,
            @NonNull FragmentEligiblecardShimmerBinding topLayout,
            @NonNull ViewPaymentAddCardRowBinding viewAddCreditCard,
            @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.container = container;
        this.eligibleCardsLayout = eligibleCardsLayout;
        this.eligiblecardsToolbar = eligiblecardsToolbar;
        this.eligiblecardsToolbarLayout = eligiblecardsToolbarLayout;
        this.errorCreditCardSection = errorCreditCardSection;
        this.listPartnersandoffersEligibleCards = listPartnersandoffersEligibleCards;
        this.newCreditCardSection = newCreditCardSection;
        this.shimmerLayout = shimmerLayout;
        this.topLayout = topLayout;
        this.viewAddCreditCard = viewAddCreditCard;
        this.viewSeparator = viewSeparator;
    }


    @NonNull
    public static FragmentAddLinkCardBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the failure path names the first missing view. The
        // order is bottom_container, container, eligible_cards_layout, and so on down to
        // view_separator.
        int id = R.id.bottom_container;
        // Leaving this block means the view with the current id is missing.
        lookup: {
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break lookup;
            }
            id = R.id.container;
            NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break lookup;
            }
            id = R.id.eligible_cards_layout;
            // Fetched as a plain View because it serves only as the root passed to the header
            // binding below.
            View eligiblecardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (eligiblecardsLayout == null) {
                break lookup;
            }
            // The nested bind runs here, so any failure it raises happens before the toolbar
            // lookup starts.
            LayoutEligibleCardsHeaderBinding eligibleCardsLayout = LayoutEligibleCardsHeaderBinding.bind(eligiblecardsLayout);
            id = R.id.eligiblecards_toolbar;
            Toolbar eligiblecardsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (eligiblecardsToolbar == null) {
                break lookup;
            }
            id = R.id.eligiblecards_toolbar_layout;
            AppBarLayout eligiblecardsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (eligiblecardsToolbarLayout == null) {
                break lookup;
            }
            id = R.id.error_credit_card_section;
            ComposeView errorCreditCardSection = ViewBindings.findChildViewById(rootView, id);
            if (errorCreditCardSection == null) {
                break lookup;
            }
            id = R.id.list_partnersandoffers_eligible_cards;
            RecyclerView listPartnersandoffersEligibleCards = ViewBindings.findChildViewById(rootView, id);
            if (listPartnersandoffersEligibleCards == null) {
                break lookup;
            }
            id = R.id.new_credit_card_section;
            ComposeView newCreditCardSection = ViewBindings.findChildViewById(rootView, id);
            if (newCreditCardSection == null) {
                break lookup;
            }
            id = R.id.shimmer_layout;
            ConstraintLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break lookup;
            }
            id = R.id.top_layout;
            View topLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (topLayoutView == null) {
                break lookup;
            }
            // FragmentEligiblecardShimmerBinding.bind looks up divider, img_row_view, img_view and
            // layout under this view and casts it to ShimmerFrameLayout, so the included layout
            // must supply all of those.
            FragmentEligiblecardShimmerBinding topLayout = FragmentEligiblecardShimmerBinding.bind(topLayoutView);
            id = R.id.view_add_credit_card;
            View viewAddCreditCardView = ViewBindings.findChildViewById(rootView, id);
            if (viewAddCreditCardView == null) {
                break lookup;
            }
            ViewPaymentAddCardRowBinding viewAddCreditCard = ViewPaymentAddCardRowBinding.bind(viewAddCreditCardView);
            id = R.id.view_separator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            // The last lookup inverts the test: success returns at once, and a null falls out of
            // the block to the error path with id still set to view_separator.
            if (viewSeparator != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new FragmentAddLinkCardBinding((ConstraintLayout) rootView, bottomContainer, container, eligibleCardsLayout, eligiblecardsToolbar, eligiblecardsToolbarLayout, errorCreditCardSection, listPartnersandoffersEligibleCards, newCreditCardSection, shimmerLayout, topLayout, viewAddCreditCard, viewSeparator);
            }
        }
        // Example: if error_credit_card_section is absent, bottom_container through
        // eligiblecards_toolbar_layout are found, the sixth lookup breaks out, and the message
        // ends with the full resource name of error_credit_card_section.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    @NonNull
    public static FragmentAddLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static FragmentAddLinkCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then adding the view manually lets the inflater
        // use parent for layout parameters. It also means bind always receives the inflated layout
        // root rather than the parent. A true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_add_link_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}

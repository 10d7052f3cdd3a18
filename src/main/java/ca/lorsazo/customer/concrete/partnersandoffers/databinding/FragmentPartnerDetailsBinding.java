/*
 * Binds fragment_partner_details, a ConstraintLayout screen whose six required children are a
 * toolbar in an AppBarLayout, a divider view, two ComposeView slots and a SkipWebViewWidget. bind
 * checks the children in a fixed order and builds the binding only when all of them exist;
 * otherwise it throws, naming the first missing id. It holds no nested bindings, so every failure
 * comes from its own lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.concrete.partnersandoffers.R;
import ca.lorsazo.customer.webview.ui.SkipWebViewWidget;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPartnerDetailsBinding implements ViewBinding {

    /**
     * Typed as plain View, so any widget under the id divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ComposeView errorLayout;

    /**
     * A ComposeView slot under link_card_button. The binding only exposes it and sets no content.
     */
    @NonNull
    public final ComposeView linkCardButton;

    @NonNull
    public final Toolbar partnerDetailsToolbar;

    @NonNull
    public final AppBarLayout partnerDetailsToolbarLayout;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigning the lookup result to this type means the view under webview must be a
     * SkipWebViewWidget or a subclass; otherwise a ClassCastException is thrown at that
     * assignment.
     */
    @NonNull
    public final SkipWebViewWidget webview;

    private FragmentPartnerDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull ComposeView errorLayout,
            @NonNull ComposeView linkCardButton,
            @NonNull Toolbar partnerDetailsToolbar,
            @NonNull AppBarLayout partnerDetailsToolbarLayout,
            @NonNull SkipWebViewWidget webview) {
        this.rootView = rootView;
        this.divider = divider;
        this.errorLayout = errorLayout;
        this.linkCardButton = linkCardButton;
        this.partnerDetailsToolbar = partnerDetailsToolbar;
        this.partnerDetailsToolbarLayout = partnerDetailsToolbarLayout;
        this.webview = webview;
    }


    @NonNull
    public static FragmentPartnerDetailsBinding bind(@NonNull View rootView) {
        // id moves through divider, error_layout, link_card_button, partner_details_toolbar,
        // partner_details_toolbar_layout and webview, in that order.
        int id = R.id.divider;
        // Leaving this block means the view with the current id is missing.
        lookup: {
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break lookup;
            }
            id = R.id.error_layout;
            ComposeView errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break lookup;
            }
            id = R.id.link_card_button;
            ComposeView linkCardButton = ViewBindings.findChildViewById(rootView, id);
            if (linkCardButton == null) {
                break lookup;
            }
            id = R.id.partner_details_toolbar;
            Toolbar partnerDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (partnerDetailsToolbar == null) {
                break lookup;
            }
            id = R.id.partner_details_toolbar_layout;
            AppBarLayout partnerDetailsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (partnerDetailsToolbarLayout == null) {
                break lookup;
            }
            id = R.id.webview;
            SkipWebViewWidget webview = ViewBindings.findChildViewById(rootView, id);
            // The test is inverted on the last child: success returns, and a null drops to the
            // error path with id still at webview.
            if (webview != null) {
                return new FragmentPartnerDetailsBinding((ConstraintLayout) rootView, divider, errorLayout, linkCardButton, partnerDetailsToolbar, partnerDetailsToolbarLayout, webview);
            }
        }
        // Example: in a layout lacking link_card_button, divider and error_layout are found, the
        // third lookup breaks out, and the message ends with the resource name of
        // link_card_button.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    @NonNull
    public static FragmentPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static FragmentPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only, and attaching happens through addView
        // when requested, which needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_partner_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}

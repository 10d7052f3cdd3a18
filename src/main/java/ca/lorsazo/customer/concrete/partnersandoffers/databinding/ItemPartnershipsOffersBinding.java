/*
 * Binds the partner row layout: a ConstraintLayout root that also serves as the parentOffersLayout
 * field, plus a chevron icon, a partner icon, and title and description text views. inflate
 * creates R.layout.item_partnerships_offers and passes its root to bind. bind checks the chevron,
 * description, partner icon and title IDs in that order and builds the binding only when all four
 * are present. The first missing ID ends the search and is reported by resource name in a
 * NullPointerException.
 */
package ca.lorsazo.customer.concrete.partnersandoffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.concrete.partnersandoffers.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemPartnershipsOffersBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView chevronIcon;

    /**
     * Refers to the same object as rootView, so getRoot() and this field are interchangeable; it
     * is never looked up by ID.
     */
    public final ConstraintLayout parentOffersLayout;

    public final MaterialTextView partnerDescription;

    public final ImageView partnerIcon;

    public final MaterialTextView partnerTitle;

    private ItemPartnershipsOffersBinding(ConstraintLayout rootView, ImageView chevronIcon,
            ConstraintLayout parentOffersLayout, MaterialTextView partnerDescription,
            ImageView partnerIcon, MaterialTextView partnerTitle) {
        this.rootView = rootView;
        this.chevronIcon = chevronIcon;
        this.parentOffersLayout = parentOffersLayout;
        this.partnerDescription = partnerDescription;
        this.partnerIcon = partnerIcon;
        this.partnerTitle = partnerTitle;
    }

    @NonNull
    public static ItemPartnershipsOffersBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, after a break, the error path names exactly
        // the view that was missing.
        missingId: {
            id = R.id.chevron_icon;
            ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }

            // The root view itself is the parent offers layout
            ConstraintLayout parentOffersLayout = (ConstraintLayout) rootView;

            // The root cast above runs before the remaining lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException even when later children are also
            // missing.
            id = R.id.partner_description;
            MaterialTextView partnerDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (partnerDescription == null) {
                break missingId;
            }

            id = R.id.partner_icon;
            ImageView partnerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (partnerIcon == null) {
                break missingId;
            }

            id = R.id.partner_title;
            MaterialTextView partnerTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (partnerTitle == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field; both casts yield the same
            // instance.
            return new ItemPartnershipsOffersBinding((ConstraintLayout) rootView, chevronIcon,
                    parentOffersLayout, partnerDescription, partnerIcon, partnerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPartnershipsOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPartnershipsOffersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only lends layout params, then adds the view
        // manually when requested. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_partnerships_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the masked card row layout, exposing its card-type icon, divider, three guidelines, link
 * progress loader and two text views as final public fields. Both inflate overloads build
 * R.layout.item_masked_card and pass the root to bind. bind looks up all eight children in a fixed
 * order and only then constructs the binding; the constructor is private, so bind is the only way
 * to create one. If any lookup returns null, the ID of the first missing view is turned into its
 * resource name and reported in a NullPointerException.
 */
package ca.lorsazo.customer.concrete.partnersandoffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.concrete.partnersandoffers.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemMaskedCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView cardTypeIcon;

    /**
     * Typed as a plain View, so no cast is applied when it is looked up.
     */
    public final View divider;

    /**
     * The three Guideline fields are required just like the visible children, so a layout lacking
     * any one of them cannot be bound.
     */
    public final Guideline guidelineCvv;

    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;

    public final ProgressBar linkProgressLoader;

    public final MaterialTextView maskedNumber;

    public final MaterialTextView txtLinkCard;

    private ItemMaskedCardBinding(ConstraintLayout rootView, ImageView cardTypeIcon, View divider,
            Guideline guidelineCvv, Guideline guidelineLeft, Guideline guidelineRight,
            ProgressBar linkProgressLoader, MaterialTextView maskedNumber,
            MaterialTextView txtLinkCard) {
        this.rootView = rootView;
        this.cardTypeIcon = cardTypeIcon;
        this.divider = divider;
        this.guidelineCvv = guidelineCvv;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.linkProgressLoader = linkProgressLoader;
        this.maskedNumber = maskedNumber;
        this.txtLinkCard = txtLinkCard;
    }

    @NonNull
    public static ItemMaskedCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as an early exit: each failed lookup breaks straight to the error
        // path with id still holding that lookup's ID. For example, if masked_number is absent,
        // the icon, divider, guidelines and loader have all been found, the message names
        // masked_number, and txt_link_card is never searched.
        missingId: {
            id = R.id.card_type_icon;
            ImageView cardTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardTypeIcon == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.guidelineCvv;
            Guideline guidelineCvv = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineCvv == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.link_progress_loader;
            ProgressBar linkProgressLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (linkProgressLoader == null) {
                break missingId;
            }

            id = R.id.masked_number;
            MaterialTextView maskedNumber = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (maskedNumber == null) {
                break missingId;
            }

            id = R.id.txt_link_card;
            MaterialTextView txtLinkCard = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLinkCard == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child was found, so a root of
            // the wrong type fails with ClassCastException here.
            return new ItemMaskedCardBinding((ConstraintLayout) rootView, cardTypeIcon, divider,
                    guidelineCvv, guidelineLeft, guidelineRight, linkProgressLoader, maskedNumber,
                    txtLinkCard);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // names the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMaskedCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaskedCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and, when requested, added with addView afterwards. The
        // parent still supplies its layout params, and a null parent with attachToParent true
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_masked_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

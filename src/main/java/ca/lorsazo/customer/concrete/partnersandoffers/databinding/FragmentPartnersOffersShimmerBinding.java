/*
 * Binds fragment_partners_offers_shimmer, a ShimmerFrameLayout root holding two
 * ShapeableImageViews. It is used either alone or nested under shimmer_layout by
 * FragmentLinkedCardBinding. bind finds img_card_view and short_view, and exposes the root both
 * through getRoot and as the public parent field.
 */
package ca.lorsazo.customer.concrete.partnersandoffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.concrete.partnersandoffers.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentPartnersOffersShimmerBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView imgCardView;

    /**
     * Same object as rootView, taken from the root rather than found by id.
     */
    @NonNull
    public final ShimmerFrameLayout parent;

    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShapeableImageView shortView;

    private FragmentPartnersOffersShimmerBinding(
            @NonNull ShimmerFrameLayout rootView,
            @NonNull ShapeableImageView imgCardView,
            @NonNull ShimmerFrameLayout parent,
            @NonNull ShapeableImageView shortView) {
        this.rootView = rootView;
        this.imgCardView = imgCardView;
        this.parent = parent;
        this.shortView = shortView;
    }


    @NonNull
    public static FragmentPartnersOffersShimmerBinding bind(@NonNull View rootView) {
        int id = R.id.img_card_view;
        // Leaving this block means the view with the current id is missing.
        lookup: {
            ShapeableImageView imgCardView = ViewBindings.findChildViewById(rootView, id);
            if (imgCardView == null) {
                break lookup;
            }
            // The root is cast between the two lookups. A wrong root type therefore throws
            // ClassCastException before short_view is looked up, even when img_card_view was
            // found.
            ShimmerFrameLayout parent = (ShimmerFrameLayout) rootView;
            id = R.id.short_view;
            ShapeableImageView shortView = ViewBindings.findChildViewById(rootView, id);
            if (shortView != null) {
                return new FragmentPartnersOffersShimmerBinding((ShimmerFrameLayout) rootView, imgCardView, parent, shortView);
            }
        }
        // id is img_card_view or short_view, whichever lookup failed first.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    @NonNull
    public static FragmentPartnersOffersShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static FragmentPartnersOffersShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps bind working on the layout root. A
        // true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_partners_offers_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}

/*
 * Binds fragment_eligiblecard_shimmer, whose root is a ShimmerFrameLayout containing a divider,
 * two ShapeableImageViews and an inner ConstraintLayout. The binding is used either on its own
 * through inflate or nested, since FragmentAddLinkCardBinding passes its top_layout view to bind.
 * bind finds the four children in order and exposes the root twice, through getRoot and as the
 * public parent field.
 */
package ca.lorsazo.customer.concrete.partnersandoffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.concrete.partnersandoffers.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentEligiblecardShimmerBinding implements ViewBinding {

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final ShapeableImageView imgRowView;

    @NonNull
    public final ShapeableImageView imgView;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * Same object as rootView. The root needs no id lookup, so it is taken straight from the view
     * passed to bind.
     */
    @NonNull
    public final ShimmerFrameLayout parent;

    @NonNull
    private final ShimmerFrameLayout rootView;

    private FragmentEligiblecardShimmerBinding(
            @NonNull ShimmerFrameLayout rootView,
            @NonNull MaterialDivider divider,
            @NonNull ShapeableImageView imgRowView,
            @NonNull ShapeableImageView imgView,
            @NonNull ConstraintLayout layout,
            @NonNull ShimmerFrameLayout parent) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgRowView = imgRowView;
        this.imgView = imgView;
        this.layout = layout;
        this.parent = parent;
    }


    @NonNull
    public static FragmentEligiblecardShimmerBinding bind(@NonNull View rootView) {
        // Lookup order is divider, img_row_view, img_view, layout, and id is left at whichever
        // lookup failed.
        int id = R.id.divider;
        // Leaving this block means the view with the current id is missing.
        lookup: {
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break lookup;
            }
            id = R.id.img_row_view;
            ShapeableImageView imgRowView = ViewBindings.findChildViewById(rootView, id);
            if (imgRowView == null) {
                break lookup;
            }
            id = R.id.img_view;
            ShapeableImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break lookup;
            }
            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            // Only the last lookup inverts the test, so success returns directly and a missing
            // layout reaches the shared error path.
            if (layout != null) {
                // This cast and the one in the constructor call both require the root to be a
                // ShimmerFrameLayout. A different root type throws ClassCastException even after
                // all four children were found.
                ShimmerFrameLayout parent = (ShimmerFrameLayout) rootView;
                return new FragmentEligiblecardShimmerBinding((ShimmerFrameLayout) rootView, divider, imgRowView, imgView, layout, parent);
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    @NonNull
    public static FragmentEligiblecardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static FragmentEligiblecardShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching happens afterwards through addView
        // when requested, and that step needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_eligiblecard_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}

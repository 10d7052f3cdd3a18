/*
 * Binds the placeholder views of the order_delivery_image_status_tile_shimmer_view layout, whose
 * root is a ShimmerFrameLayout, into final fields. Callers get the binding from inflate or bind;
 * inflate creates the view tree and hands its root to bind, which resolves four children by id and
 * reuses the root as loadingContainer. The same bind is called by
 * OrderDeliveryImageStatusTileViewBinding on its embedded placeholder view, so changing the ids
 * checked here changes what that binding requires too. rootView and loadingContainer are one
 * object.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class OrderDeliveryImageStatusTileShimmerViewBinding implements ViewBinding {
    /**
     * Typed as ShimmerFrameLayout, so getRoot returns that type and callers need no cast to use
     * it.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ConstraintLayout deliveryImageContainerPlaceholder;

    /**
     * Same object as rootView, assigned from the root in bind instead of found by id.
     */
    @NonNull
    public final ShimmerFrameLayout loadingContainer;

    @NonNull
    public final MaterialCardView orderDeliveryCardViewPlaceholder;

    @NonNull
    public final ShapeableImageView orderDeliveryImageViewPlaceholder;

    @NonNull
    public final MaterialTextView statusMessageTextViewPlaceholder;

    /**
     * Private; bind is its only caller and passes the root twice, once as rootView and once as
     * loadingContainer.
     */
    private OrderDeliveryImageStatusTileShimmerViewBinding(@NonNull ShimmerFrameLayout rootView,
                                                           @NonNull
                                                           ConstraintLayout deliveryImageContainerPlaceholder,
                                                           @NonNull
                                                           ShimmerFrameLayout loadingContainer,
                                                           @NonNull
                                                           MaterialCardView orderDeliveryCardViewPlaceholder,
                                                           @NonNull
                                                           ShapeableImageView orderDeliveryImageViewPlaceholder,
                                                           @NonNull
                                                           MaterialTextView statusMessageTextViewPlaceholder) {
        this.rootView = rootView;
        this.deliveryImageContainerPlaceholder = deliveryImageContainerPlaceholder;
        this.loadingContainer = loadingContainer;
        this.orderDeliveryCardViewPlaceholder = orderDeliveryCardViewPlaceholder;
        this.orderDeliveryImageViewPlaceholder = orderDeliveryImageViewPlaceholder;
        this.statusMessageTextViewPlaceholder = statusMessageTextViewPlaceholder;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDeliveryImageStatusTileShimmerViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDeliveryImageStatusTileShimmerViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflater only uses parent for layout params; attaching is
        // done below, and a null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.order_delivery_image_status_tile_shimmer_view,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are resolved in the order image container, card view, image view, status text, and
     * the first one absent ends the lookup; rootView must be a ShimmerFrameLayout or the casts
     * throw ClassCastException.
     */
    @NonNull
    public static OrderDeliveryImageStatusTileShimmerViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.delivery_image_container_placeholder;
            ConstraintLayout deliveryImageContainerPlaceholder =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (deliveryImageContainerPlaceholder == null) {
                break missingId;
            }

            // The root is the loading container, so this field needs no id and can never be
            // reported missing.
            ShimmerFrameLayout loadingContainer = (ShimmerFrameLayout) rootView;

            id = R.id.order_delivery_card_view_placeholder;
            MaterialCardView orderDeliveryCardViewPlaceholder =
                    (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (orderDeliveryCardViewPlaceholder == null) {
                break missingId;
            }

            id = R.id.order_delivery_image_view_placeholder;
            ShapeableImageView orderDeliveryImageViewPlaceholder =
                    (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (orderDeliveryImageViewPlaceholder == null) {
                break missingId;
            }

            id = R.id.status_message_text_view_placeholder;
            MaterialTextView statusMessageTextViewPlaceholder =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusMessageTextViewPlaceholder == null) {
                break missingId;
            }

            return new OrderDeliveryImageStatusTileShimmerViewBinding((ShimmerFrameLayout) rootView,
                    deliveryImageContainerPlaceholder, loadingContainer,
                    orderDeliveryCardViewPlaceholder, orderDeliveryImageViewPlaceholder,
                    statusMessageTextViewPlaceholder);
        }
        // With the container and card view found but the image view absent, id holds
        // order_delivery_image_view here and status_message_text_view is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the order_delivery_image_status_tile_view layout: a ConstraintLayout root holding an image
 * container, a card with an image, a chevron, a status text and an embedded loading placeholder.
 * bind resolves each child by id, wraps the placeholder in its own
 * OrderDeliveryImageStatusTileShimmerViewBinding, and reuses the root as
 * deliveryImageParentContainer. Both inflate overloads end in bind, so the same checks apply
 * whether the tree is inflated here or bound from an existing view. A failure inside the nested
 * placeholder binding escapes from this bind as that class's exception.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class OrderDeliveryImageStatusTileViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout deliveryImageContainer;

    /**
     * A nested binding rather than a view; its getRoot is the placeholder view found under this
     * root, and its own fields reach the placeholder's children.
     */
    @NonNull
    public final OrderDeliveryImageStatusTileShimmerViewBinding deliveryImageLoadingPlaceholder;

    /**
     * Same object as rootView, set from the root in bind instead of by an id lookup.
     */
    @NonNull
    public final ConstraintLayout deliveryImageParentContainer;

    @NonNull
    public final MaterialCardView orderDeliveryCardView;

    @NonNull
    public final ShapeableImageView orderDeliveryImageView;

    @NonNull
    public final ImageView rightChevronImageView;

    @NonNull
    public final MaterialTextView statusMessageTextView;

    private OrderDeliveryImageStatusTileViewBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ConstraintLayout deliveryImageContainer,
                                                    @NonNull OrderDeliveryImageStatusTileShimmerViewBinding deliveryImageLoadingPlaceholder,
                                                    @NonNull ConstraintLayout deliveryImageParentContainer,
                                                    @NonNull MaterialCardView orderDeliveryCardView,
                                                    @NonNull ShapeableImageView orderDeliveryImageView,
                                                    @NonNull ImageView rightChevronImageView,
                                                    @NonNull MaterialTextView statusMessageTextView) {
        this.rootView = rootView;
        this.deliveryImageContainer = deliveryImageContainer;
        this.deliveryImageLoadingPlaceholder = deliveryImageLoadingPlaceholder;
        this.deliveryImageParentContainer = deliveryImageParentContainer;
        this.orderDeliveryCardView = orderDeliveryCardView;
        this.orderDeliveryImageView = orderDeliveryImageView;
        this.rightChevronImageView = rightChevronImageView;
        this.statusMessageTextView = statusMessageTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDeliveryImageStatusTileViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDeliveryImageStatusTileViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // parent is given only for layout params; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.order_delivery_image_status_tile_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDeliveryImageStatusTileViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.delivery_image_container;
            ConstraintLayout deliveryImageContainer =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (deliveryImageContainer == null) {
                break missingId;
            }

            id = R.id.delivery_image_loading_placeholder;
            // Looked up as a plain View because it is passed on to the nested bind, which casts it
            // to ShimmerFrameLayout itself.
            View deliveryImageLoadingPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (deliveryImageLoadingPlaceholder == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups and throws for its own missing
            // children, so a broken placeholder is reported ahead of, say, a missing card view,
            // and its message names a placeholder child id rather than one of this layout's.
            OrderDeliveryImageStatusTileShimmerViewBinding binding_deliveryImageLoadingPlaceholder = OrderDeliveryImageStatusTileShimmerViewBinding.bind(deliveryImageLoadingPlaceholder);

            // The root is the parent container, so no lookup or missing-id check is made for it.
            ConstraintLayout deliveryImageParentContainer = (ConstraintLayout) rootView;

            id = R.id.order_delivery_card_view;
            MaterialCardView orderDeliveryCardView =
                    (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (orderDeliveryCardView == null) {
                break missingId;
            }

            id = R.id.order_delivery_image_view;
            ShapeableImageView orderDeliveryImageView =
                    (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (orderDeliveryImageView == null) {
                break missingId;
            }

            id = R.id.right_chevron_image_view;
            ImageView rightChevronImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightChevronImageView == null) {
                break missingId;
            }

            id = R.id.status_message_text_view;
            MaterialTextView statusMessageTextView =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusMessageTextView == null) {
                break missingId;
            }

            return new OrderDeliveryImageStatusTileViewBinding((ConstraintLayout) rootView,
                    deliveryImageContainer, binding_deliveryImageLoadingPlaceholder,
                    deliveryImageParentContainer, orderDeliveryCardView, orderDeliveryImageView,
                    rightChevronImageView, statusMessageTextView);
        }
        // id is the lookup that came back null, e.g. right_chevron_image_view if every view before
        // it was found; ids after it are not tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

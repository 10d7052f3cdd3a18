/*
 * Defines the closed set of row models a review list adapter can show, one subclass per row kind.
 * Each item carries the values its row needs plus, for most kinds, a listener type nested in a
 * holder class, so events can travel from the row back to whoever built the item. Because the
 * hierarchy is sealed, a when over it can be exhaustive without an else branch.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.adapter

import ca.lorsazo.customer.orderreview.api.data.model.ArrowDirection
import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageTileClickListener

sealed class AdapterReviewItems {

    /**
     * Data classes compare by their constructor values, listener included, so two items built from
     * equal fields and the same listener are equal.
     */
    internal data class ThumbsHeaderItem(
        val name: String,
        val currentSelectedPosition: ThumbsHeaderState,
        val image: Int,
        val headerText: Int,
        val clickListener: ThumbsHeaderViewHolder.ThumbsClickListener
    ): AdapterReviewItems()

    internal data class ReviewTitleDescItem(
        val titleText: Int,
        val restaurantName: String
    ): AdapterReviewItems()

    /**
     * Both trailing parameters have defaults, so an item built from the order number alone has no
     * border and a null listener.
     */
    internal data class DeliveryImageItem(
        val orderNumber: Int,
        val displayBorder: Boolean = false,
        val clickListener: OrderDeliveryImageTileClickListener? = null
    ): AdapterReviewItems()

    internal data class ResponsibilityTextItem(
        val responsibilityText: Int
    ): AdapterReviewItems()

    internal data class SkipToReviewItem(
        val buttonText: Int,
        val arrowDirection: ArrowDirection,
        val clickListener: SkipToOrderReviewHolder.SkipReviewButtonListener
    ): AdapterReviewItems()

    internal data class GetHelpItem(
        val missingItem: Boolean,
        val clickListener: GetHelpViewHolder.GetHelpListener
    ): AdapterReviewItems()

    internal data class ReviewTagsListItem(
        val tags: String,
        val tagNameResources: String,
        val reviewSelection: ThumbsHeaderState,
        val commentPrompt: String,
        val clickListener: ReviewTagsListHolder.OnRowClickedListener
    ): AdapterReviewItems() {
        // Outside the constructor, so equality ignores it. The row's holder keeps the tick here, so
        // a rebound row shows it again.
        var isChecked = false
    }

    internal data class ReviewExtraTextItem(
        val text: String,
        val clickListener: ReviewExtraText.ExtraTextListener
    ): AdapterReviewItems()

    internal data class ReviewSubmitItem(
        val currentSelectedPosition: ThumbsHeaderState,
        val clickListener: SubmitReviewHolder.SubmitReviewListener
    ): AdapterReviewItems()
}

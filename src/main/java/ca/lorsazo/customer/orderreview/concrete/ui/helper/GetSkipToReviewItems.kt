/*
 * Builds the skip-to-review list item for the order review screen. invoke calls one of two
 * loadSkipToReviewHolder overloads, chosen by isFromRestaurant. That overload writes a string
 * resource and an arrow direction into the instance fields and returns the click action, and
 * invoke then reads both fields to build a SkipToReviewItem whose listener runs that action. The
 * fields must be read right after the overload returns, before another call on the same instance
 * changes them.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.helper

import ca.lorsazo.customer.orderreview.api.data.model.ArrowDirection
import ca.lorsazo.customer.orderreview.api.domain.interactors.OnSkipReviewItemClickEvents
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetSkipToReviewItemsHelper
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.SkipToOrderReviewHolder

/**
 * Each call overwrites buttonText and arrowDirection, which hold the state used to build the
 * item returned by that call.
 */
class GetSkipToReviewItems : IGetSkipToReviewItemsHelper {

    /**
     * Null until the first call; every branch of both overloads assigns it, so the non-null
     * assertion in invoke holds once an overload has run.
     */
    var buttonText: Int? = null
    /**
     * Branches that show no arrow set this value to NO_ARROW, so nothing carries over from an
     * earlier call on this instance.
     */
    private var arrowDirection = ArrowDirection.NO_ARROW

    override suspend operator fun invoke(
        isReviewSubmitted: Boolean,
        isOrderPickup: Boolean,
        isABTestingRestaurantCourierEnabled: Boolean,
        isFromRestaurant: Boolean,
        onReviewItemClickEvents: OnSkipReviewItemClickEvents
    ): AdapterReviewItems {
        // When true, the four-argument overload runs and isOrderPickup matters; otherwise
        // isOrderPickup is ignored and isReviewSubmitted is passed as isRestaurantSubmitted.
        val onClick = if (isFromRestaurant) {
            loadSkipToReviewHolder(
                isReviewSubmitted = isReviewSubmitted,
                isOrderPickup = isOrderPickup,
                isABTestingRestaurantCourierEnabled = isABTestingRestaurantCourierEnabled,
                onReviewItemClickEvents = onReviewItemClickEvents
            )
        } else {
            loadSkipToReviewHolder(
                isRestaurantSubmitted = isReviewSubmitted,
                isABTestingRestaurantCourierEnabled = isABTestingRestaurantCourierEnabled,
                onReviewItemClickEvents = onReviewItemClickEvents
            )
        }
        // Reads the fields just set by the chosen overload, so these values match the returned
        // onClick.
        return AdapterReviewItems.SkipToReviewItem(
            buttonText!!,
            arrowDirection,
            object : SkipToOrderReviewHolder.SkipReviewButtonListener {
                // The chosen action runs only when the button is clicked, not when the item is
                // built.
                override fun skipReviewButtonClick() {
                    onClick()
                }
            }
        )
    }

    private fun loadSkipToReviewHolder(
        isReviewSubmitted: Boolean,
        isOrderPickup: Boolean,
        isABTestingRestaurantCourierEnabled: Boolean,
        onReviewItemClickEvents: OnSkipReviewItemClickEvents
    ): () -> Unit {
        val onClick: () -> Unit

        // With the review not submitted, a disabled flag gives skip-to-courier with a right arrow
        // and an enabled flag gives back-to-courier with a left arrow; a submitted review falls
        // through to the final branch.
        if (isReviewSubmitted.not() && isABTestingRestaurantCourierEnabled.not()) {
            buttonText = R.string.vstr_skip_to_courier_review
            arrowDirection = ArrowDirection.ARROW_RIGHT
            onClick = { onReviewItemClickEvents.loadNextScreen() }
        } else if (isReviewSubmitted.not() && isABTestingRestaurantCourierEnabled) {
            buttonText = R.string.vstr_back_to_courier_review
            arrowDirection = ArrowDirection.ARROW_LEFT
            onClick = { onReviewItemClickEvents.loadNextScreen() }
        } else {
            arrowDirection = ArrowDirection.NO_ARROW
            // Only after submission: pickup orders open the map, and other orders defer the
            // review.
            if (isOrderPickup) {
                buttonText = R.string.vstr_get_directions_to_resto
                onClick = { onReviewItemClickEvents.openMap() }
            } else {
                buttonText = R.string.vstr_review_later
                onClick = { onReviewItemClickEvents.reviewLater() }
            }
        }
        return onClick
    }

    /**
     * Public, unlike the other overload, and it has no pickup case.
     */
    fun loadSkipToReviewHolder(
        isRestaurantSubmitted: Boolean,
        isABTestingRestaurantCourierEnabled: Boolean,
        onReviewItemClickEvents: OnSkipReviewItemClickEvents
    ): () -> Unit {
        val onClick: () -> Unit

        // Arrow directions here are the reverse of the other overload: an enabled flag gives a
        // right arrow and a disabled one gives a left arrow, both loading the next screen.
        if (isRestaurantSubmitted.not() && isABTestingRestaurantCourierEnabled) {
            buttonText = R.string.vstr_skip_to_order_feedback
            arrowDirection = ArrowDirection.ARROW_RIGHT
            onClick = { onReviewItemClickEvents.loadNextScreen() }
        } else if (isRestaurantSubmitted.not() && isABTestingRestaurantCourierEnabled.not()) {
            buttonText = R.string.vstr_back_to_order_feedback
            arrowDirection = ArrowDirection.ARROW_LEFT
            onClick = { onReviewItemClickEvents.loadNextScreen() }
        } else {
            buttonText = R.string.vstr_review_later
            arrowDirection = ArrowDirection.NO_ARROW
            onClick = { onReviewItemClickEvents.reviewLater() }
        }
        return onClick
    }
}

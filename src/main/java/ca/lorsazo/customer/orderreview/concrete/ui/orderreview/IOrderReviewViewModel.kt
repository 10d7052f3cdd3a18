package ca.lorsazo.customer.orderreview.concrete.ui.orderreview

import androidx.lifecycle.ViewModel

import ca.lorsazo.customer.orderreview.api.data.model.Destination
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Screen state is pushed through shared flows, so collectors see events only while they are
 * collecting.
 */
abstract class IOrderReviewViewModel : ViewModel() {
  /**
   * Holds null until the notification check reports. As a StateFlow, it does not deliver a value
   * equal to the current one again.
   */
  abstract val navigateToRewardsLevelUp: MutableStateFlow<Any?>
  /**
   * Exposed as a read-only Flow so only the view model can push destinations.
   */
  abstract val navigateToSelectedDestination: Flow<Destination>
  /**
   * Carries success with the caller's payload, or failure with the thrown error, for each
   * submission.
   */
  abstract val orderReviewStateFlow: MutableSharedFlow<Result<Any?>>
  abstract val reviewLaterFlow: MutableSharedFlow<Unit>
  abstract val handleSubmitButtonStateFlow: MutableSharedFlow<Any?>
  abstract val updateFooterMessageFlow: MutableSharedFlow<Boolean?>
  abstract var areAllReviewsPositive: Boolean

  /**
   * Track that the user submitted a review
   * for the restaurant
   */
  abstract val isRestaurantSubmitted: Boolean

  /**
   * Track that the user submitted a review
   * for the courier
   */
  abstract val isCourierSubmitted: Boolean

  /**
   * Track if the order is a pickup order
   */
  abstract val isOrderPickup: Boolean

  /**
   * Track if the order is a Delco order
   */
  abstract val isOrderDelco: Boolean

  /**
   * Stream what type of review is available,
   * and trigger the UI to navigate to that
   * review page.
   */
  abstract suspend fun observeSubmittedReviews(orderReviewData: OrderReviewData?)

  /**
   * Update the [isOrderPickup] and [isOrderDelco] properties.
   * */
  abstract fun updateOrderType(isOrderPickup: Boolean?, isOrderDelco: Boolean?)

  /**
   * Returns the review type provided by the analytics layer
   */
  abstract val reviewType: Destination

  /**
   * Set the current screen.
   *
   * **Delegates to analytics layer
   */
  abstract fun setScreen(destination: Destination)

  /**
   * Post the review and publish the result
   */
  abstract fun submitReview(isRestaurantReview: Boolean, customerId: String, orderNumber: Int, review: Pair<Any?, Any?>)

  /**
   * Track the chat with support event.
   *
   * **Delegates to analytics layer
   */
  abstract fun trackChatWithSupportEvent()

  /**
   * Check customer notification rewards.
   */
  abstract fun checkCustomerNotification()
}

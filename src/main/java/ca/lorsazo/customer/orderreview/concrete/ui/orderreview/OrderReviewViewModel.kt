/*
 * Runs the order review journey. observeSubmittedReviews folds the order's stored review status
 * into the submitted and positivity flags, then emits the next review screen. submitReview posts
 * one review and, on success, updates the same flags and emits the outcome on
 * orderReviewStateFlow. The submitted flags are shared state and are never reset once true, so a
 * later observeSubmittedReviews call moves past screens already done.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.orderreview

import androidx.lifecycle.viewModelScope

import ca.lorsazo.customer.orderreview.api.data.model.Destination
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewData
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewScore
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviews
import ca.lorsazo.customer.orderreview.api.domain.usecase.IPostOrderReviewUseCase
import ca.lorsazo.customer.orderreview.concrete.data.provider.ICustomerNotificationService
import ca.lorsazo.customer.orderreview.concrete.data.provider.INetworkLoadManager
import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderReviewAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.data.provider.IRemoteConfigService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * View model of the order review journey.
 */
class OrderReviewViewModel(
  private val postOrderReviewUseCase: IPostOrderReviewUseCase,
  private val customerNotificationService: ICustomerNotificationService,
  internal val analyticsEventManager: IOrderReviewAnalyticsDelegate,
  private val remoteConfigService: IRemoteConfigService,
  internal val networkLoadManager: INetworkLoadManager
) : IOrderReviewViewModel() {
  // region - Variables -
  override var isOrderPickup = false
  override var isRestaurantSubmitted = false
  override var isCourierSubmitted = false
  /**
   * Holds the latest positivity result rather than a running tally; submitReview overwrites it
   * with the just-posted review's score alone.
   */
  override var areAllReviewsPositive = false
  override var isOrderDelco = false
  // endregion

  // region - Observables -
  private val _navigateToSelectedDestination = MutableSharedFlow<Destination>()
  /**
   * With no replay, a destination emitted while nothing collects is dropped, and emit suspends
   * until current collectors take it.
   */
  override val navigateToSelectedDestination: Flow<Destination> = _navigateToSelectedDestination
  /**
   * Starts at null and keeps the latest notification result, which new collectors receive at once.
   */
  override val navigateToRewardsLevelUp = MutableStateFlow<Any?>(null)
  override val orderReviewStateFlow = MutableSharedFlow<Result<Any?>>()
  override val reviewLaterFlow = MutableSharedFlow<Unit>()
  override val handleSubmitButtonStateFlow = MutableSharedFlow<Any?>()
  override val updateFooterMessageFlow = MutableSharedFlow<Boolean?>()
  // endregion

  // region - Functions -
  override fun setScreen(destination: Destination) =
    analyticsEventManager.setScreen(destination)

  /**
   * The courier check runs first because the restaurant check only lowers an already positive
   * result; e.g. courier POSITIVE then restaurant NEGATIVE leaves areAllReviewsPositive false.
   */
  override suspend fun observeSubmittedReviews(orderReviewData: OrderReviewData?) {
    if (orderReviewData != null) {
      checkIfCourierSubmitted(orderReviewData)
      checkIfRestaurantSubmitted(orderReviewData)
    }

    val isAbTestingEnabled =
      remoteConfigService.isABTestingRestaurantCourierEnabled()
    // Null review data counts as no courier.
    val isCourierPresent = orderReviewData?.courier != null

    val destination = getDestination(isAbTestingEnabled, isCourierPresent)

    _navigateToSelectedDestination.emit(destination)
  }

  override fun updateOrderType(
    isOrderPickup: Boolean?,
    isOrderDelco: Boolean?
  ) {
    // A null argument is treated as false.
    this.isOrderPickup = isOrderPickup == true
    this.isOrderDelco = isOrderDelco == true
  }

  override val reviewType: Destination
    get() = analyticsEventManager.getReviewTypeProvider()

  override fun submitReview(
    isRestaurantReview: Boolean,
    customerId: String,
    orderNumber: Int,
    review: Pair<Any?, Any?>
  ) {
    viewModelScope.launch {
      // The use case returns a flow; the collect call at the end drives it, so the review is
      // posted only when collected.
      with(postOrderReviewUseCase(isRestaurantReview, customerId, orderNumber, review.first)
        .onCompletion { cause ->
          networkLoadManager.forceRefreshOrderHistory()
          if (cause != null) return@onCompletion
          if (isRestaurantReview) {
            isRestaurantSubmitted = true
          } else {
            isCourierSubmitted = true
          }
          areAllReviewsPositive =
            (review.first as OrderReviews).score == OrderReviewScore.POSITIVE

          analyticsEventManager.trackAdjustEvent()
          // A success carries the review pair's second value to collectors.
          orderReviewStateFlow.emit(Result.success(review.second))
        }
        .catch { error ->
          orderReviewStateFlow.emit(Result.failure(error))
        }
      ) {
        collect()
      }
    }
  }

  override fun trackChatWithSupportEvent() =
    analyticsEventManager.trackChatWithSupportEvent()

  override fun checkCustomerNotification() {
    viewModelScope.launch {
      // StateFlow skips a value equal to its current one, so repeated identical results notify
      // collectors once.
      navigateToRewardsLevelUp.emit(
        customerNotificationService.handleCustomerNotification()
      )
    }
  }
  // endregion

  // region - Utilities -
  private fun checkIfCourierSubmitted(orderReviewData: OrderReviewData) {
    // An order without a courier counts as courier-submitted, which lets getDestination skip the
    // courier screen.
    isCourierSubmitted = isCourierSubmitted
      .or(orderReviewData.courier == null)
      .or(orderReviewData.reviewStatus.courierSubmittedReviewDetails != null)

    if (isCourierSubmitted && orderReviewData.reviewStatus.courierSubmittedReviewDetails != null) {
      areAllReviewsPositive =
        orderReviewData.reviewStatus.courierSubmittedReviewDetails?.score == OrderReviewScore.POSITIVE || false
    }
  }

  private fun checkIfRestaurantSubmitted(orderReviewData: OrderReviewData) {
    isRestaurantSubmitted = isRestaurantSubmitted
      .or(orderReviewData.reviewStatus.restaurantSubmittedReviewDetails != null)

    // Re-evaluated only while still true, so it stays true only when the restaurant score is also
    // POSITIVE; a false value is never raised here.
    if (areAllReviewsPositive && isRestaurantSubmitted) {
      areAllReviewsPositive =
        orderReviewData.reviewStatus.restaurantSubmittedReviewDetails?.score == OrderReviewScore.POSITIVE || false
    }
  }

  private fun getDestination(
    isAbTestingEnabled: Boolean,
    isCourierPresent: Boolean
  ): Destination = when {
    // Example: with A/B off and the restaurant pending, this gives RESTAURANT_REVIEW. With A/B on
    // and a courier review pending, it gives COURIER_REVIEW first, then the restaurant. With A/B
    // off and the restaurant done, it gives COMPLETED even with the courier review pending.
    isAbTestingEnabled.not() && isRestaurantSubmitted.not() ->
      Destination.RESTAURANT_REVIEW
    isAbTestingEnabled && isCourierSubmitted.not() && isCourierPresent ->
      Destination.COURIER_REVIEW
    isCourierSubmitted && isRestaurantSubmitted.not() && isAbTestingEnabled ->
      Destination.RESTAURANT_REVIEW
    else -> Destination.COMPLETED
  }
  // endregion
}

/*
 * Lists the ways a checkout can fail as a sealed hierarchy, so a `when` over CheckoutError can be
 * exhaustive without an else branch. Most cases are singleton objects that carry no data, so they
 * can be matched by identity; only two cases carry a payload.
 */
package ca.lorsazo.customer.features.checkout.model

import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemData

sealed class CheckoutError {
    object ConnectivityProblem : CheckoutError()
    object DoesNotDeliverToLocationProblem : CheckoutError()
    object RestaurantClosedProblem : CheckoutError()
    object RequestTimeInvalidProblem : CheckoutError()
    object PickupNotAvailableProblem : CheckoutError()
    object TotalChangeProblem : CheckoutError()
    /**
     * The item is nullable, so a handler must cope with an out-of-stock error that names no item.
     */
    data class MenuItemOutOfStockProblem(val data: MenuItemData?) : CheckoutError()

    object EmptyCartCheckoutProblem : CheckoutError()
    object ZeroDollarOrderProblem : CheckoutError()
    object NoDeliveryFeeForRestaurantProblem : CheckoutError()
    object PhoneVerificationPending : CheckoutError()

    /**
     * This case carries its own text as a String rather than being a fixed kind like the other
     * cases.
     */
    data class MenuRestrictionProblem(val message: String) : CheckoutError()

    object PhoneNumberInUse : CheckoutError()

    object RestoUnknownProblem : CheckoutError()
    object RestoConnectionIssue : CheckoutError()
    object RestoOfflineProblem : CheckoutError()

    object AdjustCreditsFailed : CheckoutError()
    object PointsRedemptionFailed : CheckoutError()
    object PointsRedemptionTotalExceeded : CheckoutError()

    object SavedCreditCardOutage: CheckoutError()
}

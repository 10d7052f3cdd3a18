/*
 * Lists the ways a checkout can fail as a closed set of cases, so a `when` over CheckoutError can
 * cover every case without an else branch.
 */
package ca.lorsazo.customer.model

sealed class CheckoutError {
    object PickupNotAvailableProblem : CheckoutError()
    object RestaurantClosedProblem : CheckoutError()
    object EmptyCartCheckoutProblem : CheckoutError()
    object RequestTimeInvalidProblem : CheckoutError()
    object DoesNotDeliverToLocationProblem : CheckoutError()
    object ZeroDollarOrderProblem : CheckoutError()
    /**
     * This is the only case carrying data, so two instances with equal messages compare equal,
     * unlike the singleton object cases.
     */
    data class MenuRestrictionProblem(val message: String) : CheckoutError()
    object NoDeliveryFeeForRestaurantProblem : CheckoutError()
    object TotalChangeProblem : CheckoutError()
    object SavedCreditCardOutage : CheckoutError()
    object ConnectivityProblem : CheckoutError()
    object PhoneVerificationPending : CheckoutError()
    object PhoneNumberInUse : CheckoutError()
}

/*
 * Lists the error type names that the client recognizes from the server.
 */
package ca.lorsazo.customer.model

import arrow.core.Try
import arrow.core.identity

enum class ApiErrorType {
  SOCIAL_CUSTOMER_NOT_FOUND,
  SOCIAL_CUSTOMER_EXISTS_NO_SOCIAL_ID,
  PASSWORD_RECENTLY_USED,
  PICKUP_NOT_AVAILABLE,
  RESTAURANT_CLOSED,
  EMPTY_CART_CHECKOUT,
  REQUESTED_TIME_INVALID,
  DOES_NOT_DELIVER_TO_LOCATION,
  ZERO_DOLLAR_ORDER,
  MENU_RESTRICTION_FAILED,
  NO_DELIVERY_FEE_FOR_RESTAURANT,
  VOUCHER_VALIDATION_ON_PAYMENT,
  PAYMENT_ALREADY_ADDED;

  companion object {
    // Null for keys that match no constant.
    fun safeCheck(key: String): ApiErrorType? {
      // valueOf matches names exactly, so case matters, and it throws for unknown names. Try
      // catches that throw, and fold maps a failure to null and passes a found constant through
      // unchanged.
      return Try { ApiErrorType.valueOf(key) }.fold({ null }, ::identity)
    }
  }
}

/*
 * Caller-facing order history error; UnknownError is its only case.
 */
package common.feature.orderHistory

sealed class OrderHistoryError {
  object UnknownError : OrderHistoryError()
}

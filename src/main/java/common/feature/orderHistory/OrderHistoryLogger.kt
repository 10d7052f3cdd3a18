/*
 * Records an order-history network error; OrderHistoryLoggerImpl writes it as a debug line.
 */
package common.feature.orderHistory

interface OrderHistoryLogger {
  fun log(error: OrderHistoryNetworkError)
}

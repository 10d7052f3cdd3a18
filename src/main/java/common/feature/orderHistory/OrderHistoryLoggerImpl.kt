/*
 * Writes one debug line per OrderHistoryNetworkError to LogzLogger, each with a fixed
 * order-history prefix; connection errors log the wrapped ApolloError's message.
 */
package common.feature.orderHistory

import common.platform.ApolloError
import common.services.logz.LogzLogger

class OrderHistoryLoggerImpl(private val logger: LogzLogger) : OrderHistoryLogger {
  private fun log(message: String) = logger.d("[Order History GQL] $message")

  override fun log(error: OrderHistoryNetworkError) {
    when (error) {
      OrderHistoryNetworkError.LoggedOut -> log("Fetch without authentication")
      is OrderHistoryNetworkError.ConnectionError -> {
        val apolloError = error.gqlError
        // Only HttpError adds the status code; ResponseError and UnknownError log identical text.
        when (apolloError) {
          is ApolloError.HttpError -> log("HTTP: ${apolloError.statusCode} ${error.gqlError.message}")
          is ApolloError.ResponseError -> log("HTTP: ${error.gqlError.message}")
          is ApolloError.UnknownError -> log("HTTP: ${error.gqlError.message}")
        }
      }
    }
  }
}

/*
 * Why an order-history fetch failed: no logged-in customer, or a GraphQL client error.
 */
package common.feature.orderHistory

import common.platform.ApolloError

sealed class OrderHistoryNetworkError {
    object LoggedOut : OrderHistoryNetworkError()
    data class ConnectionError(internal val gqlError: ApolloError) : OrderHistoryNetworkError()
}

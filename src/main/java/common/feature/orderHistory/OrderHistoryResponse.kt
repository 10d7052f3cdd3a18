/*
 * Successful order-history result: the fetched fragments, in network order.
 */
package common.feature.orderHistory

import common.graphql.fragment.OrderHistoryFragment

data class OrderHistoryResponse(
        val orders: List<OrderHistoryFragment>
)

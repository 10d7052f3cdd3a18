/*
 * Contract for fetching order-history fragments as a BIO that fails with OrderHistoryNetworkError;
 * archived orders are excluded by default.
 */
package common.feature.orderHistory

import common.graphql.fragment.OrderHistoryFragment
import types.BIO

interface OrderHistoryNetwork {
    fun getOrderHistory(includeArchivedOrders: Boolean = false): BIO<OrderHistoryNetworkError, List<OrderHistoryFragment>>
}

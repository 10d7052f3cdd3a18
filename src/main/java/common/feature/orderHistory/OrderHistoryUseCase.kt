/*
 * Contract for loading order history, optionally with archived orders, optionally dropping cached
 * data first.
 */
package common.feature.orderHistory

import com.badoo.reaktive.single.SingleWrapper
import types.Either

interface OrderHistoryUseCase {
    fun getOrderHistory(
            includeArchivedOrders: Boolean,
            invalidate: Boolean
    ): SingleWrapper<Either<OrderHistoryError, OrderHistoryResponse>>
}

/*
 * Fetches order history over Apollo GraphQL for the customer id held in preferences. customerId
 * maps a missing id to LoggedOut. getOrderHistory reads that id on subscription and skips the
 * query on failure; otherwise it runs OrderHistoryQuery, wraps client errors as ConnectionError
 * and flattens the response into one fragment list.
 */
package common.feature.orderHistory

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.singleOf
import common.platform.queryBIO
import common.services.Preferences
import common.graphql.OrderHistoryQuery
import common.graphql.fragment.OrderHistoryFragment
import types.BIO
import types.Either

class OrderHistoryNetworkImpl(
        private val apolloClient: ApolloClient,
        private val preferences: Preferences
) : OrderHistoryNetwork {

    /**
     * Returns Left(LoggedOut) when no customer id is stored, else Right with the id.
     */
    private fun customerId(): Either<OrderHistoryNetworkError, String> {
        val customerId = preferences.customerId
        // A missing customer id means nobody is logged in
        val either: Either<Throwable, String> =
                if (customerId != null) Either.Right(customerId) else Either.Left(NullPointerException())
        return when (either) {
            is Either.Left -> Either.Left(OrderHistoryNetworkError.LoggedOut)
            is Either.Right -> Either.Right(either.value)
        }
    }

    override fun getOrderHistory(
            includeArchivedOrders: Boolean
    ): BIO<OrderHistoryNetworkError, List<OrderHistoryFragment>> = BIO(BIO(singleFromFunction {
        // Deferred, so the id is read on each subscription. A Left is passed on with no network
        // call, and the archive flag is always sent as Optional.Present, even when false.
        customerId()
    })
            .flatMap { either ->
                when (either) {
                    is Either.Left -> singleOf<Either<OrderHistoryNetworkError, OrderHistoryQuery.Data>>(
                            Either.Left(either.value)
                    )
                    is Either.Right -> apolloClient
                            .queryBIO(OrderHistoryQuery(either.value, Optional.Present(
                                    includeArchivedOrders
                            )))
                            .mapLeft<OrderHistoryNetworkError> {
                                OrderHistoryNetworkError.ConnectionError(it)
                            }
                }
            })
            .map {
                // A null list from the response counts as empty rather than failing.
                when (includeArchivedOrders) {
                    true -> it.allOrdersFilterNotNull()?.map { it.orderHistoryFragment } ?: emptyList()
                    false -> {
                        val activeOrders = it.activeOrdersFilterNotNull()?.map { it.orderHistoryFragment }
                                ?: emptyList()
                        val pastOrders = it.pastOrdersFilterNotNull()?.map { it.orderHistoryFragment }
                                ?: emptyList()
                        // Active orders come first: 2 active and 3 past give 5 fragments, with the
                        // active ones at indices 0 and 1.
                        activeOrders + pastOrders
                    }
                }
            }
}

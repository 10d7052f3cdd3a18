/*
 * Loads order history through OrderHistoryNetwork, passing its AtomicCache and the customer id and
 * archive flag to cache. Network errors are logged with their detail and then collapsed into
 * OrderHistoryError.UnknownError, while successes are wrapped in OrderHistoryResponse. Results are
 * delivered on the given scheduler.
 */
package common.feature.orderHistory

import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.SingleWrapper
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.wrap
import common.datatypes.AtomicCache
import common.datatypes.cache
import common.di.AppScope
import common.extensions.filterNullValues
import common.platform.Clock
import common.services.Preferences
import common.usecases.BaseUseCase
import common.graphql.fragment.OrderHistoryFragment
import types.Either

class OrderHistoryUseCaseImpl(
        private val orderHistoryNetwork: OrderHistoryNetwork,
        private val preferences: Preferences,
        private val logger: OrderHistoryLogger,
        val clock: Clock,
        override val scheduler: Scheduler
) : BaseUseCase(scheduler), OrderHistoryUseCase {

  /**
   * Takes clock and scheduler from AppScope, so results arrive on the main scheduler.
   */
  constructor(
          orderHistoryNetwork: OrderHistoryNetwork,
          preferences: Preferences,
          logger: OrderHistoryLogger
  ) : this(
          orderHistoryNetwork,
          preferences,
          logger,
          clock = AppScope.clock,
          scheduler = AppScope.mainScheduler
  )

  /**
   * There is one cache per instance, used by every call whatever the flags.
   */
  private val cache = AtomicCache<List<OrderHistoryFragment>>(clock, 10000L)

  override fun getOrderHistory(
          includeArchivedOrders: Boolean,
          invalidate: Boolean
  ): SingleWrapper<Either<OrderHistoryError, OrderHistoryResponse>> {
    // Runs eagerly when getOrderHistory is called, not on subscription.
    if (invalidate) cache.invalidate()

    // filterNullValues drops a null customerId, so a logged-out call passes only the flag.
    val params =
            mapOf("customerId" to preferences.customerId, "includeArchivedOrders" to includeArchivedOrders)
                    .filterNullValues()

    return orderHistoryNetwork
            .getOrderHistory(includeArchivedOrders)
            .cache(cache, params)
            .doOnAfterSuccess { result: Either<OrderHistoryNetworkError, List<OrderHistoryFragment>> ->
              when (result) {
                is Either.Left -> logger.log(result.value)
                is Either.Right -> Unit
              }
            }
            .map {
              // The logging step runs before this one, so the logger can tell LoggedOut from
              // ConnectionError while callers only ever get UnknownError.
              val either: Either<OrderHistoryNetworkError, OrderHistoryResponse> = when (it) {
                is Either.Left -> Either.Left(it.value)
                is Either.Right -> Either.Right(OrderHistoryResponse(it.value))
              }
              when (either) {
                is Either.Left -> Either.Left(OrderHistoryError.UnknownError)
                is Either.Right -> Either.Right(either.value)
              }
            }
            .observeOn(scheduler)
            .wrap()
  }
}

package ca.lorsazo.customer.view.search

import ca.lorsazo.customer.services.SortOption
import io.reactivex.functions.Function

/**
 * Maps any sort option to Unit and discards the option itself.
 */
object SortOptionConsumer : Function<SortOption, Unit> {
    override fun apply(it: SortOption) { }
}

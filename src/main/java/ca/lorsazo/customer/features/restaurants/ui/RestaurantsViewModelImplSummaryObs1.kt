package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple2
import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Maps a successful summaries state to its value and order type.
 */
internal object RestaurantsViewModelImplSummaryObs1 : Function1<RestaurantSummariesState, ObservableSource<Tuple2<*, *>>> {
    override fun invoke(summaryState: RestaurantSummariesState): ObservableSource<Tuple2<*, *>> {
        // An empty source completes at once with no items, so only Success produces a value.
        return if (summaryState is RestaurantSummariesState.Success) {
            val complex = Tuple2(summaryState.value, summaryState.orderType)
            // The explicit type argument widens the pair to Tuple2<*, *> to match the return type.
            Observable.just<Tuple2<*, *>>(complex)
        } else {
            // Other states emit nothing.
            Observable.empty()
        }
    }
}

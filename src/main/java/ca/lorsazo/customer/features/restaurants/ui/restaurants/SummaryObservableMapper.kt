/*
 * A flat-map function that turns a Success summaries state into a one-item Observable of its value
 * paired with its order type.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2
import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState
import io.reactivex.Observable
import io.reactivex.ObservableSource

private object SummaryObservableMapper : (RestaurantSummariesState) -> ObservableSource<out Any> {
    /**
     * Any state that is not Success yields an empty Observable, so nothing is emitted downstream
     * and no error is raised.
     */
    override fun invoke(summaries: RestaurantSummariesState) =
        if (summaries is RestaurantSummariesState.Success) Observable.just(
            Tuple2(summaries.value, summaries.orderType)
        ) else Observable.empty()
}

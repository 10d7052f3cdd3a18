/*
 * Turns each summaries state into an Observable of zero or one Success values, so flattening the
 * result keeps only successes.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.RestaurantSummariesState

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object SuccessStateFilter :
    Function<RestaurantSummariesState, Observable<RestaurantSummariesState.Success>> {
    /**
     * Non-success states become an empty Observable, so they drop out without ending the stream or
     * raising an error.
     */
    override fun apply(t: RestaurantSummariesState): Observable<RestaurantSummariesState.Success> = when (t) {
        is RestaurantSummariesState.Success -> Observable.just(t)
        else -> Observable.empty()
    }
}

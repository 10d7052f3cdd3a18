/*
 * A Koin component that supplies restaurant summaries to favourites use cases as an Rx Observable.
 */
package ca.lorsazo.customer.favourites.api.usecase

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.Observable
import org.koin.core.component.KoinComponent

interface IFavouritesParamsProvider : KoinComponent {
    val restaurants: Observable<List<RestaurantSummary>>
}

/*
 * Builds a RestaurantDetailsViewModelImpl for Koin around one RestaurantSummary supplied by the
 * caller. Its services come from the container.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.view.restaurantdetails.RestaurantDetailsViewModelImpl
import org.koin.core.definition.Definition

/**
 * The RestaurantSummary is read as the first call-site parameter, so the caller must pass it when
 * requesting this view model.
 */
internal val RestaurantDetailsViewModelDefinition:
        Definition<RestaurantDetailsViewModelImpl> = {

    val (restaurant: RestaurantSummary) = it

    RestaurantDetailsViewModelImpl(
        resources = get(),
        orderManager = get(),
        formatter = get(),
        network = get(),
        restaurant = restaurant,
        scheduler = get(Names.androidMain)
    )
}

/*
 * Builds a RestaurantDetailHeaderViewModelImpl for Koin and takes no call-site parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.restaurantdetails.RestaurantDetailHeaderViewModelImpl
import org.koin.core.definition.Definition

/**
 * Every dependency resolves by type except the scheduler, which uses the Names.androidMain
 * qualifier.
 */
internal val RestaurantDetailHeaderViewModelDefinition:
        Definition<RestaurantDetailHeaderViewModelImpl> = {

    RestaurantDetailHeaderViewModelImpl(
        orderManager = get(),
        formatter = get(),
        resources = get(),
        legacyFormatter = get(),
        scheduler = get(Names.androidMain)
    )
}

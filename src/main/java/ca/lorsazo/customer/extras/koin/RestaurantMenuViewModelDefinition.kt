/*
 * Builds a RestaurantMenuViewModelImpl for Koin. Its only dependency is the scheduler qualified by
 * Names.androidMain.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.RestaurantMenuViewModelImpl
import org.koin.core.definition.Definition

internal val RestaurantMenuViewModelDefinition:
        Definition<RestaurantMenuViewModelImpl> = {

    RestaurantMenuViewModelImpl(
        scheduler = get(Names.androidMain)
    )
}

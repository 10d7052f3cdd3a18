/*
 * Builds a SearchTabBarViewModelImpl for Koin, passing only the scheduler bound under the
 * Names.androidMain qualifier.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.restaurantdetails.SearchTabBarViewModelImpl
import org.koin.core.definition.Definition

internal val SearchTabBarViewModelDefinition:
        Definition<SearchTabBarViewModelImpl> = {

    SearchTabBarViewModelImpl(
        scheduler = get(Names.androidMain)
    )
}

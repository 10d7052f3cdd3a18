/*
 * Builds a CuisineViewModelImpl for Koin from container services plus a CuisineParams value
 * supplied by the caller.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.CuisineParams
import ca.lorsazo.customer.view.CuisineViewModelImpl
import org.koin.core.definition.Definition

/**
 * The CuisineParams must be passed as the first call-site parameter, because it is destructured
 * from the parameter holder.
 */
internal val CuisineViewModelDefinition:
        Definition<CuisineViewModelImpl> = {

    val (params: CuisineParams) = it

    CuisineViewModelImpl(
        scheduler = get(Names.androidMain),
        resources = get(),
        sortingService = get(),
        restaurantService = get(),
        orderManager = get(),
        restaurantTileFormatter = get(),
        params = params
    )
}

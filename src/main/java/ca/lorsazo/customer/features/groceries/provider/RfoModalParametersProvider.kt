/*
 * Turns the free item offer data that RfoAndroidService emits for a partner into a coroutine Flow
 * of FreeItemModalParams. The partner id is wrapped as an Option, the stream is flattened, each
 * element is copied field by field, and asFlow converts the Rx stream into a Flow.
 */
package ca.lorsazo.customer.features.groceries.provider

import arrow.core.toOption

import ca.lorsazo.customer.features.restaurants.data.RfoAndroidService
import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams
import ca.lorsazo.customer.menu.groceries.concrete.provider.IRfoModalParametersProvider
import ca.lorsazo.customer.reactive.flatten

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class RfoModalParametersProvider(
    private val rfoAndroidService: RfoAndroidService,
) : IRfoModalParametersProvider {
    override fun getRfoModalParameters(partnerId: String): Flow<FreeItemModalParams> =
        rfoAndroidService
            .rfoModal(partnerId.toOption())
            .flatten()
            .map {
                FreeItemModalParams(
                    it.itemId,
                    it.restaurantId,
                    it.orderTotalRequired,
                    it.offerId,
                    it.cartId,
                    it.showSpecialInstructions
                )
            }
            .asFlow()
}

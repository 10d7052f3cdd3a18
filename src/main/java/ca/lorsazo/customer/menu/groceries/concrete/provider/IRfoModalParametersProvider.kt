/*
 * Streams nullable free-item modal parameters for one partner id as a Flow that can emit more than
 * once.
 */
package ca.lorsazo.customer.menu.groceries.concrete.provider

import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams
import kotlinx.coroutines.flow.Flow

interface IRfoModalParametersProvider {
    fun getRfoModalParameters(partnerId: String): Flow<FreeItemModalParams?>
}

/*
 * Exposes a per-partner Flow of modal parameters whose element type the star projection leaves
 * open.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.provider

import kotlinx.coroutines.flow.Flow

interface IRfoModalParametersProvider {
    fun getRfoModalParameters(partnerId: String): Flow<*>
}

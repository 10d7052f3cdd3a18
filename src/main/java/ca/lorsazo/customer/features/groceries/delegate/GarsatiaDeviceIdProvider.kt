/*
 * Provides the Garsatia SDK device id to the groceries module.
 */
package ca.lorsazo.customer.features.groceries.delegate

import ca.lorsazo.customer.analytics.garsatia.getNullableDeviceId
import ca.lorsazo.customer.menu.groceries.concrete.provider.IGarsatiaDeviceIdProvider

import com.garsatia.core.GarsatiaSDK

class GarsatiaDeviceIdProvider : IGarsatiaDeviceIdProvider {
    override suspend fun getGarsatiaDeviceId(): String {
        // An absent id becomes an empty string and is never returned as null.
        return GarsatiaSDK.getNullableDeviceId() ?: ""
    }
}

/*
 * Exposes the injected GeocodeV3Network through IGeocodeNetworkProvider and returns that same
 * instance from v3Network.
 */
package ca.lorsazo.customer.address.network

import ca.lorsazo.customer.address.api.network.GeocodeV3Network
import ca.lorsazo.customer.address.api.network.IGeocodeNetworkProvider

internal class GeocodeNetworkProvider(
    private val geocodeV3Network: GeocodeV3Network
) : IGeocodeNetworkProvider {
    override val v3Network: GeocodeV3Network
        get() = geocodeV3Network
}

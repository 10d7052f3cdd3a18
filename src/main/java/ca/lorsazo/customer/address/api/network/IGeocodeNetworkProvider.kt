/*
 * Gives callers a GeocodeV3Network instance without naming its implementation.
 */
package ca.lorsazo.customer.address.api.network

interface IGeocodeNetworkProvider {
    val v3Network: GeocodeV3Network
}

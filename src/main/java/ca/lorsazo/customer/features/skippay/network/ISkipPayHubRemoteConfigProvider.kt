/*
 * Abstracts the on/off check for the skip pay hub feature.
 */
package ca.lorsazo.customer.features.skippay.network

interface ISkipPayHubRemoteConfigProvider {

    fun isSkipPayHubEnabled(): Boolean
}

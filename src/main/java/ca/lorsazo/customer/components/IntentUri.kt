/*
 * Builds percent-encoded map, geo and navigation URI strings for an address; each subclass passes
 * its template to the base, which parses it again on every read of value.
 */
package ca.lorsazo.customer.components

import android.net.Uri

sealed class IntentUri(private val stringUri: String) {
    val value: Uri
        get() {
            return Uri.parse(stringUri)
        }

    data class AddressMapsUrl(val address: String) :
        IntentUri("http://maps.google.com/maps?daddr=${Uri.encode(address)}")

    data class AddressGeoOptions(val address: String) : IntentUri("geo:0,0?q=${Uri.encode(address)}")
    data class AddressDirections(val address: String) :
        IntentUri("google.navigation:q=${Uri.encode(address)}")
}

/*
 * Builds map-related URIs from a free-text address, percent-encoding it with Uri.encode so spaces
 * and symbols survive. The value property reparses the string on each access.
 */
package ca.lorsazo.customer.ui

import android.net.Uri

sealed class IntentUri(private val stringUri: String) {
    val value: Uri
        get() = Uri.parse(stringUri)

    data class AddressGeoOptions(val address: String) :
        IntentUri("geo:0,0?q=${Uri.encode(address)}")

    data class AddressDirections(val address: String) :
        IntentUri("google.navigation:q=${Uri.encode(address)}")

    data class AddressMapsUrl(val address: String) :
        IntentUri("http://maps.google.com/maps?daddr=${Uri.encode(address)}")
}

package ca.lorsazo.customer.core_android.maps

import android.net.Uri

/**
 * The address is encoded into the string. value parses it again on every read.
 */
sealed class IntentUri(private val stringUri: String) {

    data class AddressMapsUrl(val address: String) : IntentUri("http://maps.google.com/maps?daddr=${Uri.encode(address)}")
    data class AddressGeoOptions(val address: String) : IntentUri("geo:0,0?q=${Uri.encode(address)}")
    data class AddressDirections(val address: String) : IntentUri("google.navigation:q=${Uri.encode(address)}")

    val value: Uri
        get() = Uri.parse(stringUri)
}

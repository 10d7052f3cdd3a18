package ca.lorsazo.customer.core_android.maps

import android.net.Uri

/**
 * The address is put into the string as given. value parses it again on every read.
 */
sealed class IntentUri(private val stringUri: String) {

    data class AddressMapsUrl(val address: String) : IntentUri("http://maps.google.com/maps?daddr=$address")
    data class AddressGeoOptions(val address: String) : IntentUri("geo:0,0?q=$address")
    data class AddressDirections(val address: String) : IntentUri("google.navigation:q=$address")

    val value: Uri
        get() = Uri.parse(stringUri)
}

/*
 * Context extensions that open an address in a map app by building an ACTION_VIEW intent from an
 * IntentUri and starting it: a Maps web URL, a geo query, or a navigation request.
 */
package ca.lorsazo.customer.components

import android.content.Context
import android.content.Intent

fun Context.openInGoogleMaps(address: String) {
    val intent = Intent(Intent.ACTION_VIEW, IntentUri.AddressMapsUrl(address).value)
    // Pins the intent to the Google Maps app instead of letting the system choose a handler.
    intent.setPackage("com.google.android.apps.maps")
    startActivity(intent)
}

fun Context.openChoices(address: String) {
    val intent = Intent(Intent.ACTION_VIEW, IntentUri.AddressGeoOptions(address).value)
    startActivity(intent)
}

fun Context.openDirections(address: String) {
    val intent = Intent(Intent.ACTION_VIEW, IntentUri.AddressDirections(address).value)
    startActivity(intent)
}

/**
 * Same URL as openInGoogleMaps but with no package set, so any app that handles http links can
 * open it.
 */
fun Context.openInBrowser(address: String) {
    val intent = Intent(Intent.ACTION_VIEW, IntentUri.AddressMapsUrl(address).value)
    startActivity(intent)
}

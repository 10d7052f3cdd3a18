/*
 * Context extensions that each start an ACTION_VIEW intent for an address built from an IntentUri.
 * The target is either a maps web URL, open to any handler or pinned to the Google Maps package, a
 * geo: query that lets the user pick an app, or a navigation URI. If nothing can handle the
 * intent, startActivity throws, and the caller must catch that.
 */
package ca.lorsazo.customer.core_android.maps

import android.content.Context
import android.content.Intent

private const val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"

fun Context.openInBrowser(address: String) {
    startActivity(Intent(Intent.ACTION_VIEW, IntentUri.AddressMapsUrl(address).value))
}

fun Context.openInGoogleMaps(address: String) {
    startActivity(
        Intent(Intent.ACTION_VIEW, IntentUri.AddressMapsUrl(address).value).apply {
            // Pinning the package makes the launch throw, instead of falling back to a browser,
            // when that app is absent.
            setPackage(GOOGLE_MAPS_PACKAGE)
        }
    )
}

fun Context.openChoices(address: String) {
    startActivity(Intent(Intent.ACTION_VIEW, IntentUri.AddressGeoOptions(address).value))
}

fun Context.openDirections(address: String) {
    startActivity(Intent(Intent.ACTION_VIEW, IntentUri.AddressDirections(address).value))
}

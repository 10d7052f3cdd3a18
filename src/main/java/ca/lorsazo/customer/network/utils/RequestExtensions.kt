package ca.lorsazo.customer.network.utils

import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState

import kotlin.collections.HashMap

import okhttp3.Request

import retrofit2.Invocation

/**
 * Returns the [URLWhitelist] metadata values in a map with [ErrorState] keys and Boolean values
 */
fun Request.getURLWhitelistMetadata(): HashMap<ErrorState, Boolean> {
    // Only requests built by Retrofit carry an Invocation tag. Any other request yields an empty
    // map.
    val annotations = this.tag(Invocation::class.java)?.method()?.annotations

    // If several URLWhitelist annotations are present, only the first one is used.
    val whitelistAnnotation = annotations?.firstNotNullOfOrNull { annotation ->
        annotation as? URLWhitelist
    } ?: return HashMap()

    return HashMap<ErrorState, Boolean>().apply {
        ErrorState.values().forEach { errorState ->
            if (whitelistAnnotation.values.contains(errorState)) {
                // States not listed are absent from the map rather than mapped to false.
                this[errorState] = true
            }
        }
    }
}

/**
 * Returns true if the last segment of the URL matches any of the given allowed endpoints
 */
fun Request.isWhiteListed(allowList: List<String>): Boolean {
    // Only the last encoded segment is compared, so "/v1/orders" and "/v2/orders" both match
    // "orders".
    val lastSegment = url.encodedPathSegments.lastOrNull()
    return allowList.contains(lastSegment)
}

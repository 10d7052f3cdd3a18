/*
 * Holds an address, a postal code, optional coordinates and a timestamp, which Moshi writes to and
 * reads from JSON.
 */
package ca.lorsazo.customer.features.home.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VoteRequest(
    val address: String,
    val postalCode: String,
    val latitude: Double?,
    val longitude: Double?,
    val timestamp: Long,
)

/*
 * Holds a vote with an address, a postal code, optional coordinates and a timestamp.
 */
package ca.lorsazo.customer.model.out

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VoteRequest(
    val address: String,
    val postalCode: String,
    val latitude: Double?,
    val longitude: Double?,
    val timestamp: Long
)

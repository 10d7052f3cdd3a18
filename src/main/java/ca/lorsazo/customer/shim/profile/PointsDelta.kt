/*
 * Immutable point amount with a confirmation flag, serialized through Moshi.
 */
package ca.lorsazo.customer.shim.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsDelta(
        val value: Int,
        val isConfirmed: Boolean
)

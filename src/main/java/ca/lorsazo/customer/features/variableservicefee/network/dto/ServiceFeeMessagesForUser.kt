/*
 * Holds the three service fee message texts, which are all non-null, so Moshi requires each one
 * when parsing.
 */
package ca.lorsazo.customer.features.variableservicefee.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceFeeMessagesForUser(
    val serviceFeeStoreFrontShort: String,
    val serviceFeeStoreFrontLong: String,
    val serviceFeeCheckout: String
)

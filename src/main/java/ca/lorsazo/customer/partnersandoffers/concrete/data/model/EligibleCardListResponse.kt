/*
 * Holds one eligible card as decoded from JSON. id, bin and fingerprint must be present and
 * non-null, and every other field may be null.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligibleCardListResponse(
    val id: String,
    val bin: String,
    val maskedCardNumber: String?,
    val fingerprint: String,
    val tenantId: String?,
    val token: String?,
    val tokenizerReferenceId: String?,
    val cardType: String?
)

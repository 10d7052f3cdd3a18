/*
 * Serializable offer context for analytics events, tagged with a fixed schema URI; status encodes
 * as a lowercase string.
 */
package com.privomex.analytics.model.cust

import com.privomex.analytics.model.base.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContextOfferV1_0_0(
    val id: String,
    val minOrderAmount: Double?,
    val value: Double?,
    val status: Status?
) : Context {

    /**
     * Getter without a backing field, so kotlinx.serialization leaves it out of the encoded
     * fields.
     */
    override val schema: String
        get() = "iglu:jet.cust/cx_offer/jsonschema/1-0-0"

    @Serializable
    enum class Status {
        @SerialName("available")
        AVAILABLE,

        @SerialName("applied")
        APPLIED
    }

}

/*
 * Serializable partner context for analytics events with optional fee range, position and opening
 * status, tagged with a fixed schema URI.
 */
package com.privomex.analytics.model.cust

import com.privomex.analytics.model.base.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContextPartnerV1_0_1(
    val id: String,
    val promoted: Boolean?,
    val minimumOrderValue: Double?,
    val deliveryFeeMin: Double?,
    val deliveryFeeMax: Double?,
    val status: Status?,
    val position: Int?
) : Context {

    override val schema: String
        get() = "iglu:jet.cust/cx_partner/jsonschema/1-0-1"

    @Serializable
    enum class Status {
        @SerialName("open")
        OPEN,

        @SerialName("closed")
        CLOSED,

        /**
         * Encoded with a hyphen, unlike the Kotlin constant name PRE_ORDER.
         */
        @SerialName("pre-order")
        PRE_ORDER
    }

}

package com.privomex.analytics.model.cust.discovery

import com.privomex.analytics.model.base.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This schema is used to define a finder.
 *
 * @property name The finder execution type ; mandatory
 * @property type The finder algorithm ; optional
 * @property value The finder value, i.e. the search query  ; optional
 * @property position The finder position ; optional
 */
@Serializable
data class ContextFinderV1_0_0(
    val name: Name,
    val type: String?,
    val value: String?,
    val position: Int?
): Context {
    /**
     * Leaves type null. Value moves from third to second argument here, so positional calls must
     * not be swapped between the two constructors.
     */
    constructor(
        name: Name,
        value: String?,
        position: Int?
    ): this(name, null, value, position)

    // Getter only, so the schema is not written as a serialized element
    override val schema: String
        get() = "iglu:jet.cust.discovery/cx_finder/jsonschema/1-0-0"

    @Serializable
    enum class Name {
        @SerialName("cuisine")
        CUISINE,

        @SerialName("refinement")
        REFINEMENT,

        @SerialName("sort")
        SORT,

        /**
         * These strings, spaces included, are the written values; the Kotlin constant names can
         * change without affecting them.
         */
        @SerialName("delivery type")
        DELIVERY_TYPE,

        @SerialName("text search")
        TEXT_SEARCH
    }
}

package com.privomex.analytics.model.cust.discovery

import com.privomex.analytics.model.base.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This schema is used to define a discovery component.
 * A discovery component is an element of the store layout.
 *
 * @property name The component name ; mandatory
 * @property type The component type ; mandatory
 * @property id The component id, i.e. the category group id ; optional
 * @property value The component value, i.e. the category name ; optional
 */
@Serializable
data class ContextDiscoveryComponentV1_0_0(
    val name: String,
    val type: Type,
    val id: String?,
    val value: String?
): Context {
    /**
     * Shorthand for components with no id or value; both are set to null.
     */
    constructor(
        name: String,
        type: Type
    ): this(name, type, null, null)

    // Getter only, so the schema is not written as a serialized element
    override val schema: String
        get() = "iglu:jet.cust.discovery/cx_discoveryComponent/jsonschema/1-0-0"

    @Serializable
    enum class Type {
        /**
         * The SerialName strings, not the constant names, are what gets written, so renaming a
         * constant keeps the output but changing a string changes it.
         */
        @SerialName("list")
        LIST,

        @SerialName("carousel")
        CAROUSEL,

        @SerialName("map")
        MAP
    }
}

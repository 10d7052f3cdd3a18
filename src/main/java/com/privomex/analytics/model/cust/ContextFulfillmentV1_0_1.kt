/*
 * Describes how an order is fulfilled, as a serializable context whose single field is a method
 * chosen from four named options. Each enum constant serializes under its own lowercase name, and
 * the schema identifier is the same fixed string for every value. Equality, hashing and text form
 * all depend only on the method.
 */
package com.privomex.analytics.model.cust

import com.privomex.analytics.model.base.Context

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class ContextFulfillmentV1_0_1(
    @SerialName(value = "method")
    public val method: Method,
) : Context {
    public override val schema: String
        get() = "iglu:jet.cust/cx_fulfillment/jsonschema/1-0-1"

    @Serializable
    public enum class Method {
        /**
         * Constant names differ from their serialized names; DINE_IN, for example, is written as
         * "dine-in".
         */
        @SerialName(value = "delivery")
        DELIVERY,

        @SerialName(value = "collection")
        COLLECTION,

        /**
         * Customer is eating in.
         */
        @SerialName(value = "dine-in")
        DINE_IN,

        /**
         * Customer is picking up.
         */
        @SerialName(value = "pickup")
        PICKUP,
        ;
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ContextFulfillmentV1_0_1) return false

        // Only the method is compared, so any two instances with the same method are equal.
        return this.method == other.method
    }

    /**
     * Hashes the same field that equals compares, so equal instances get equal hash codes.
     */
    public override fun hashCode(): Int = method.hashCode()

    public override fun toString(): String = "ContextFulfillmentV1_0_1(method=$method)"
}

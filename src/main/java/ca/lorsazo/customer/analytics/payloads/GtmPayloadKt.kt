/*
 * Infix builder for GtmField, preferred over the stdlib pair within this package.
 */
@file:JvmName("GtmPayloadKt")

package ca.lorsazo.customer.analytics.payloads

infix fun <T> String.to(value: T): GtmField<T> {
    return GtmField(this, value)
}

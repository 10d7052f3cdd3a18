/*
 * Holds a named tax amount as text, with an optional message.
 */
package ca.lorsazo.customer.features.checkout.model

import arrow.core.Option

data class TaxValue(
    val name: String,
    val value: String,
    val message: Option<String>
)

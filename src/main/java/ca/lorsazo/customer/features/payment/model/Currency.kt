/*
 * Supported currencies, with OTHER for anything else.
 */
package ca.lorsazo.customer.features.payment.model

enum class Currency {
    CAD,
    USD,
    OTHER;

    companion object {
        fun fromString(value: String): Currency {
            // The match ignores case, so "usd" gives USD, while "EUR" gives OTHER.
            return values().firstOrNull { it.name.lowercase().equals(value.lowercase()) } ?: return OTHER
        }
    }
}

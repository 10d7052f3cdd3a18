/*
 * Maps a currency code string to a known currency, matching case-insensitively and falling back to
 * OTHER.
 */
package ca.lorsazo.customer.core_android.formatters.currency

enum class Currency {
    CAD, USD, OTHER;

    companion object {
        fun fromString(value: String): Currency {
            val options = values()

            // "usd" or "Usd" yield USD; empty or unrecognised text yields OTHER.
            for (option in options) if (option.name.lowercase() == value.lowercase()) return option

            return OTHER
        }
    }
}

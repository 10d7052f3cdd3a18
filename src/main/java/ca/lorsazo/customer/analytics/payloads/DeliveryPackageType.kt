/*
 * Maps a raw delivery-package string to a known type.
 */
package ca.lorsazo.customer.analytics.payloads

enum class DeliveryPackageType(val value: String) {
    SELF_SERVICE("RESTAURANT_SELF_SERVE"), OTHER("OTHER");

    companion object {
        fun from(value: String): DeliveryPackageType {
            // Unmatched strings, including differently cased ones, fall back to OTHER, so this
            // never throws.
            return values().firstOrNull { value == it.value } ?: OTHER
        }
    }
}

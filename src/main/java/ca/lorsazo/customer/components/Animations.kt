/*
 * Shared animation durations in milliseconds, from near-instant to extra long, kept as
 * compile-time constants.
 */
package ca.lorsazo.customer.components

object Animations {
    object Durations {
        const val NSHORT = 1L
        const val USHORT = 100L
        const val SHORT = 200L
        const val MEDIUM = 300L
        const val LONG = 400L
        const val XLONG = 800L

        // Duration in milliseconds to expand/collapse the map
        const val EXPAND_MAP = 750
        /**
         * Collapsing takes half of the 750 ms expand time.
         */
        const val COLLAPSE_MAP = 375
    }
}

/*
 * Holds named animation duration constants, reached as Animations.Durations.NAME from anywhere in
 * the app.
 */
package ca.lorsazo.customer.uikit

object Animations {
    object Durations {
        const val USHORT = 100L
        const val NSHORT = 1L
        const val SHORT = 200L
        const val MEDIUM = 300L
        const val LONG = 400L
        const val XLONG = 800L

        /**
         * These two are Int, not Long like the constants above.
         */
        const val EXPAND_MAP = 750
        const val COLLAPSE_MAP = 375
    }
}

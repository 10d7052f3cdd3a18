/*
 * Holds one module-internal debounce duration of 300 for validation code.
 */
package ca.lorsazo.customer.core_android.constants

object ValidationConstants{
    internal const val DEBOUNCE_TIME = 300L
}

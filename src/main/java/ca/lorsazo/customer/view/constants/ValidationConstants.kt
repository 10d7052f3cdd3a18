/*
 * Holds one shared debounce time value, 300, for validation input.
 */
package ca.lorsazo.customer.view.constants

object ValidationConstants {
    const val DEBOUNCE_TIME = 300L
}

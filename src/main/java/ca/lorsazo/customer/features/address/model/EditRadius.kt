/*
 * Maps each radius choice to an integer: 0, 500, or 1500.
 */
package ca.lorsazo.customer.features.address.model

enum class EditRadius(val radius: Int) {
    NONE(0),
    SHORT(500),
    LONG(1500)
}

/*
 * Three fixed radius choices, each carrying an integer radius, with NONE at zero.
 */
package ca.lorsazo.customer.model

enum class EditRadius(val radius: Int) {
    NONE(0),
    SHORT(500),
    LONG(1500)
}

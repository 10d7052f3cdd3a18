/*
 * Enumerates three arrow choices: pointing right, pointing left, or no arrow.
 */
package ca.lorsazo.customer.orderreview.api.data.model

enum class ArrowDirection {
    ARROW_RIGHT,
    ARROW_LEFT,
    NO_ARROW
}

/*
 * Enumerates three transition kinds: fade-in, right-to-left and left-to-right.
 */
package ca.lorsazo.customer.orderreview.api.data.model

enum class TransitionType {
    FADE_IN,
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT
}

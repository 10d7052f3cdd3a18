/*
 * Enumerates the four scroll states a view can be in, including dragging.
 */
package ca.lorsazo.customer.view

enum class ScrollState {
    COLLAPSED,
    EXPANDED,
    CLOSED,
    DRAGGING
}

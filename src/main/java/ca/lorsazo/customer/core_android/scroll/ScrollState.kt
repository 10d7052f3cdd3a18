/*
 * Lists the four scroll states that IScrollStateListener.scrollState emits.
 */
package ca.lorsazo.customer.core_android.scroll

enum class ScrollState {
    COLLAPSED,
    EXPANDED,
    CLOSED,
    DRAGGING
}

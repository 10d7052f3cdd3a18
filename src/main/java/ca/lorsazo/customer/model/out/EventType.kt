/*
 * Lists three event kinds, each paired with the lowercase string in key.
 */
package ca.lorsazo.customer.model.out

enum class EventType(val key: String) {
    IMPRESSION("impression"),
    MENU_VIEW("menu_view"),
    ORDER("order"),
}

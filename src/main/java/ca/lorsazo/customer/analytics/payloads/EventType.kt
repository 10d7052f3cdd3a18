/*
 * Event kinds, each carrying the lowercase key written to JSON.
 */
package ca.lorsazo.customer.analytics.payloads

enum class EventType(val key: String) {
    IMPRESSION("impression"),
    MENU_VIEW("menu_view"),
    ORDER("order")
}

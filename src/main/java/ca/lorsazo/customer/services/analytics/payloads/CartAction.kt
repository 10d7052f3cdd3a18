/*
 * Cart change kinds; CartInteraction reports the id as basket_action.
 */
package ca.lorsazo.customer.services.analytics.payloads

enum class CartAction(val id:String) {
    ADD("add"),
    REMOVE("remove"),
    UPDATE("update"),
}

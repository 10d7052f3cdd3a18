/*
 * Kinds of promotion an analytics payload can list, stored by name.
 */
package ca.lorsazo.customer.analytics.payloads

enum class PromotionType {
    TOP_PLACEMENT, FREE_ITEM, FREE_DELIVERY, FLAT_DISCOUNT
}

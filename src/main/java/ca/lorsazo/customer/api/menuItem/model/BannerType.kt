/*
 * Two banner kinds, OFFER and UNKNOWN, used by Banner's type field.
 */
package ca.lorsazo.customer.api.menuItem.model

enum class BannerType {
    OFFER, UNKNOWN
}

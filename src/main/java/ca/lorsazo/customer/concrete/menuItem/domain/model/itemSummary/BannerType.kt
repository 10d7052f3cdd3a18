/*
 * Banner kinds; UNKNOWN stands for any type other than OFFER.
 */
package ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary

enum class BannerType {
    OFFER,
    UNKNOWN
}

/*
 * Banner kinds that the JSON "type" field decodes into.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary

enum class BannerTypeResponse {
    OFFER,
    UNKNOWN
}

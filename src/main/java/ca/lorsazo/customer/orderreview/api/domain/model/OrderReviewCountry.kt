/*
 * Lists the supported countries, with a lookup that tolerates unknown names.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

enum class OrderReviewCountry {
    CAN,
    USA;

    companion object {
        fun safeLookup(country: String): OrderReviewCountry {
            return try {
                valueOf(country)
            } catch (t: Throwable) {
                CAN //Default
            }
        }
    }
}

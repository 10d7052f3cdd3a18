/*
 * Holds an estimated delivery-time range as minimum and maximum integer bounds.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

data class EstimatedDeliveryTime(
    val minimum: Int,
    val maximum: Int
)

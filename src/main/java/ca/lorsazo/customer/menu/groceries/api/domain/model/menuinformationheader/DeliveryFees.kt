/*
 * Groups a required base delivery fee with an optional upgraded fee.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

data class DeliveryFees(
    val baseDeliveryFee: Fee,
    val upgradedDeliveryFee: Fee?
)

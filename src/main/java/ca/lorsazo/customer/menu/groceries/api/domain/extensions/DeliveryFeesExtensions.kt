package ca.lorsazo.customer.menu.groceries.api.domain.extensions

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.DeliveryFees

/**
 * True when either fee tier carries a pass; a null receiver has none.
 */
fun DeliveryFees?.containsPass(): Boolean =
    this != null && (baseDeliveryFee.pass != null || upgradedDeliveryFee?.pass != null)

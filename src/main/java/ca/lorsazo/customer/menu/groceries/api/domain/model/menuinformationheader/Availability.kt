/*
 * Holds an availability flag, an optional opening time and an optional reason for being
 * unavailable.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

data class Availability(
    val isAvailable: Boolean,
    val opensAt: Long?,
    val unavailableReason: AvailabilityReason?
)

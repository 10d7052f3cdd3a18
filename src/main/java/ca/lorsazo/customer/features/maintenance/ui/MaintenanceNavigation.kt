/*
 * Lists the two destinations the maintenance view model can request.
 */
package ca.lorsazo.customer.features.maintenance.ui

sealed class MaintenanceNavigation {
    object Help : MaintenanceNavigation()
    object Restart : MaintenanceNavigation()
}

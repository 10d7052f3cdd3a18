/*
 * Restart or Help destinations emitted on the maintenance screen's navigateTo stream.
 */
package ca.lorsazo.customer.view

sealed class MaintenanceNavigation {
    object Restart : MaintenanceNavigation()
    object Help : MaintenanceNavigation()
}

/*
 * Answers, on each Unit trigger, whether AccessLocation is allowed, asking Permissions anew every
 * call so a later grant shows up on the next one.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions

internal class AddressSelectionViewModelImplHasLocationPermission(private val permissions: Permissions) : Function1<Unit, Boolean> {
    override fun invoke(it: Unit): Boolean {
        return this.permissions.isAllowed(Permission.AccessLocation)
    }
}

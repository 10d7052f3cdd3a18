/*
 * Lets a Unit trigger through only if Permissions reports AccessLocation as allowed at the moment
 * of each test.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.Permission
import ca.lorsazo.customer.services.Permissions
import io.reactivex.functions.Predicate
import kotlin.Unit

internal class LocationPermissionPredicate(private val permissions: Permissions) : Predicate<Unit> {
    override fun test(it: Unit) = permissions.isAllowed(Permission.AccessLocation)
}

/*
 * Reports whether location access is available. If AccessLocation is already allowed, it emits
 * true at once. Otherwise it returns the observable from the permission request, so the answer
 * arrives only once the request resolves.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import io.reactivex.Observable

private class SetupGpsButtonPermissionCheck(private val permissions: Permissions) : Function1<Unit, Observable<Boolean>> {
    override fun invoke(it: Unit): Observable<Boolean> =
        if (permissions.isAllowed(Permission.AccessLocation)) {
            Observable.just(true)
        } else {
            permissions.request(Permission.AccessLocation)
        }
}

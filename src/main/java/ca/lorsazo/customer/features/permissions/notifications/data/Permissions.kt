/*
 * Contract for checking, explaining and requesting a Permission, with request results delivered
 * later through an Observable.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import io.reactivex.Observable

interface Permissions {
    fun isAllowed(permission: Permission): Boolean
    fun shouldShowRationale(permission: Permission): Boolean
    fun request(permission: Permission): Observable<Boolean>
}

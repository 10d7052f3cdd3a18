/*
 * Checks, explains and requests permissions; request emits the user's decision asynchronously.
 */
package ca.lorsazo.customer.services

import io.reactivex.Observable

interface Permissions {
    fun isAllowed(permission: Permission): Boolean
    fun shouldShowRationale(permission: Permission): Boolean
    fun request(permission: Permission): Observable<Boolean>
}

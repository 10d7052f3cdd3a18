/*
 * Exposes a Unit stream that signals the app should show maintenance.
 */
package ca.lorsazo.customer.network.interceptors.legacy

import io.reactivex.Observable

interface MaintenanceInterceptor {
    fun shouldGoToMaintenance(): Observable<Unit>
}

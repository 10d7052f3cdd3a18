/*
 * Exposes a stream that emits each time the app should show maintenance.
 */
package ca.lorsazo.customer.services.network

import io.reactivex.Observable

interface MaintenanceInterceptor {
    fun shouldGoToMaintenance() : Observable<Unit>
}

/*
 * Exposes a stream that emits whenever maintenance mode should start.
 */
package ca.lorsazo.customer.features.maintenance.data

import io.reactivex.Observable

interface MaintenanceInterceptor {
    fun shouldGoToMaintenance(): Observable<Unit>
}

/*
 * Fetches update status once, streams install states, and triggers the update.
 */
package ca.lorsazo.customer.extras.utilities

import io.reactivex.Observable
import io.reactivex.Single

interface UpdateService {
    fun getUpdateStatus(): Single<UpdateStatus>
    fun getInstallState(): Observable<FeedBackInstallState>
    fun runUpdate()
}

/*
 * Exposes an install-state stream, a single update status, and a call that starts an update.
 */
package ca.lorsazo.customer.services

import io.reactivex.Observable
import io.reactivex.Single

interface UpdateService {
    val installState : Observable<FeedBackInstallState>
    val updateStatus: Single<UpdateStatus>
    fun runUpdate()
}

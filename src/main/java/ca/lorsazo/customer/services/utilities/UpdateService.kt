/*
 * Contract for checking update status once, starting an update, and observing install progress
 * over time.
 */
package ca.lorsazo.customer.services.utilities

import io.reactivex.Observable
import io.reactivex.Single

interface UpdateService {
  fun getUpdateStatus(): Single<UpdateStatus>
  fun runUpdate()
  fun getInstallState(): Observable<FeedBackInstallState>
}

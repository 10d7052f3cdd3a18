/*
 * Maps a Play Services status to an Int stream: it completes empty when Available and emits the
 * status's error once when NotValid.
 */
package ca.lorsazo.customer.features.splash.ui

import ca.lorsazo.customer.services.playservice.PlayServicesStatus
import io.reactivex.Observable

object ShowPlayServicesErrorDialog1 : (PlayServicesStatus) -> Observable<Int> {
    override fun invoke(status: PlayServicesStatus): Observable<Int> {
        return when (status) {
            is PlayServicesStatus.Available -> Observable.empty<Int>()
            is PlayServicesStatus.NotValid -> Observable.just(status.error)
        }
    }
}

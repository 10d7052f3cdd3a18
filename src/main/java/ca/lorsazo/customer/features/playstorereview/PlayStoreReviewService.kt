/*
 * Decides whether to prompt for an in-app review by combining remote config with the stored time
 * of the last review. If the feature is enabled and that stored epoch-second value is older than
 * now minus the configured months, requestPlayStoreReview posts Event(true); otherwise it posts
 * nothing.
 */
package ca.lorsazo.customer.features.playstorereview

import androidx.lifecycle.MutableLiveData
import arrow.core.getOrElse
import ca.lorsazo.customer.features.playstorereview.preferences.IPlayStorePreferences
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.remote.config.RemoteConfigService
import common.feature.inappreview.model.InAppReviewRemoteConfig
import io.reactivex.Observable
import java.time.ZonedDateTime

class PlayStoreReviewService(

    val preferences: IPlayStorePreferences,
    val remoteConfigService: RemoteConfigService

) : IPlayStoreReviewService {

    override val playStoreReviewEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    override fun requestPlayStoreReview() {

        val options = Observable.fromCallable {
            remoteConfigService.inAppReviewAvailability()
        }.share()
        // With no scheduler, the callable runs synchronously on subscribe, so the whole check
        // finishes before dispose; because LiveData.value is set here, the call must be made from
        // the main thread.
        options.subscribe {
            val remoteConfig = it.getOrElse { InAppReviewRemoteConfig(isEnabled = false, monthsUntilNextRequest = 0) }
            if (remoteConfig.isEnabled) {
                val remoteConfigDate = ZonedDateTime.now()
                    .minusMonths(remoteConfig.monthsUntilNextRequest.toLong())
                val preferenceDate = preferences.inAppReviewLastDate

                // For example, 3 months on June 15 gives a March 15 cutoff, and a stored default
                // of 0 passes.
                if (preferenceDate < remoteConfigDate.toEpochSecond()) {
                    playStoreReviewEvent.value = Event(true)
                }
            }
        }
            .dispose()
    }
}

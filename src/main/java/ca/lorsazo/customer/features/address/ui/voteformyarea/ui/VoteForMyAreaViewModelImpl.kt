/*
 * Turns vote clicks into vote requests built from the latest stored address and reports each
 * outcome. Clicks enter through a publish relay. Each response posts a boolean event, then emits a
 * fixed pair of strings. The progress and message relays are exposed through observeOn with the
 * injected scheduler.
 */
package ca.lorsazo.customer.features.address.ui.voteformyarea.ui

import arrow.core.Either
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.home.model.VoteRequest
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class VoteForMyAreaViewModelImpl(
    resources: Resources,
    preferences: IAddressPreferences,
    legacyNetwork: LegacyNetwork,
    scheduler: Scheduler
) : VoteForMyAreaViewModel() {

    private val voteButtonClickedRelay = PublishRelay.create<Unit>()
    private val showSuccessMessageRelay = PublishRelay.create<Pair<String, String>>()
    /**
     * Starts at false, so a new subscriber immediately sees the not-in-progress state and later
     * gets the latest value.
     */
    private val showProgressRelay = BehaviorRelay.createDefault(false)

    /**
     * The relay is exposed only as a Consumer, so the view can push clicks but cannot observe
     * them.
     */
    override val voteButtonClicked: Consumer<Unit> = voteButtonClickedRelay
    override val showSuccessMessage: Observable<Pair<String, String>> =
        showSuccessMessageRelay.observeOn(scheduler)
    override val showProgress: Observable<Boolean> =
        showProgressRelay.observeOn(scheduler)

    /**
     * withLatestFrom drops any click that arrives before getCurrentAddress has emitted, so no
     * request is sent and no progress is shown for it.
     */
    init {

        // Each vote click sends the current address to the server and reports the outcome
        disposables += voteButtonClickedRelay.withLatestFrom(preferences.getCurrentAddress()) { _, address -> address }
            .flatten()
            .doOnNext { showProgressRelay.accept(true) }
            .map {
                // Latitude and longitude are null when the address has no coordinates, and the
                // timestamp is taken in milliseconds when the click is processed.
                VoteRequest(
                    it.address,
                    it.postalCode,
                    it.coordinates?.latitude,
                    it.coordinates?.longitude,
                    System.currentTimeMillis()
                )
            }
            .switchMap(legacyNetwork::voteForMyArea)
            .map { response ->
                when (response) {
                    is Either.Left -> {
                        showSnackBarResult.postValue(Event(false))
                    }
                    is Either.Right -> {
                        showSnackBarResult.postValue(Event(true))
                    }
                }
                // The same pair is built for both outcomes, so the dialog always appears; only the
                // snackbar event tells success from failure.
                Pair(
                    resources.getString(R.string.vdf_vote_received),
                    resources.getString(R.string.vdf_message)
                )
            }.subscribe {
                // Because of switchMap, a click made while a request is pending discards the
                // earlier response, so progress is cleared once, by the newest one.
                showProgressRelay.accept(false)
                showSuccessMessageRelay.accept(it)
            }
    }
}

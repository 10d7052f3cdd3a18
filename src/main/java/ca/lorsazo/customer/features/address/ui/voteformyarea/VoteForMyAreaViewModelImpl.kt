/*
 * Turns each vote click into a network vote for the stored current address, then reports the
 * result. The chain is built once in init and kept in disposables. Progress and message streams
 * are observed on the injected scheduler.
 */
package ca.lorsazo.customer.features.address.ui.voteformyarea

import arrow.core.orNull
import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.core_rx.flatten
import ca.lorsazo.customer.features.address.model.Address
import ca.lorsazo.customer.features.home.model.VoteRequest
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.utilities.Resources
import ca.lorsazo.helpers.Event
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class VoteForMyAreaViewModelImpl(
        resources: Resources,
        preferences: Preferences,
        legacyNetwork: LegacyNetwork,
        scheduler: Scheduler
) : VoteForMyAreaViewModel() {

    private val voteButtonClickedRelay = PublishRelay.create<Unit>()
    private val showSuccessMessageRelay = PublishRelay.create<Pair<String, String>>()
    /**
     * Because of the default, new subscribers to showProgress get the current state at once,
     * starting at false.
     */
    private val showProgressRelay = BehaviorRelay.createDefault(false)

    override val voteButtonClicked: Consumer<Unit> = voteButtonClickedRelay
    override val showSuccessMessage: Observable<Pair<String, String>> = showSuccessMessageRelay.observeOn(scheduler)
    override val showProgress: Observable<Boolean> = showProgressRelay.observeOn(scheduler)

    init {
        // withLatestFrom drops any click that arrives before currentAddress has emitted anything.
        disposables += voteButtonClickedRelay
                .withLatestFrom(preferences.currentAddress, BiFunction<Unit, Option<Address>, Option<Address>> { _, option -> option } )
                .flatten()
                .doOnNext { showProgressRelay.accept(true) }
                .map {
                    // Latitude and longitude are null when coordinates is None. The timestamp is
                    // epoch milliseconds at the time of the click.
                    VoteRequest(
                            it.address,
                            it.postalCode,
                            it.coordinates.orNull()?.latitude,
                            it.coordinates.orNull()?.longitude,
                            System.currentTimeMillis())  }
                .switchMap {
                    // switchMap discards the pending response if another click arrives, so only
                    // the latest request reaches the steps below.
                    legacyNetwork.voteForMyArea(it) }
                .map {
                    // postValue lets this run on any thread. Left posts false and Right posts
                    // true.
                    if (it is Either.Left) {
                        showSnackBarResult.postValue(Event(false))
                    }
                    else if (it is Either.Right)   {
                        showSnackBarResult.postValue(Event(true))
                    }
                    // The same string pair is produced whatever the result, so the message is
                    // shown on failure as well.
                    Pair(resources.getString(R.string.vdf_vote_reveived), resources.getString(R.string.vdf_message)) }
                .subscribe {
                    // Progress is cleared before the message is emitted.
                    showProgressRelay.accept(false)
                    showSuccessMessageRelay.accept(it)
                }
    }
}

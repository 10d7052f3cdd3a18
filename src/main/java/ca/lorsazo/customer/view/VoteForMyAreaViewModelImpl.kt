/*
 * Sends a vote for the user's current address when the vote button is clicked. Progress is shown
 * while the request runs, and a localized title and message pair is shown when a response arrives.
 * One chain in init connects the click, the address lookup, the request and the UI relays. Both
 * outputs are delivered on the injected scheduler.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.features.home.model.VoteRequest
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.network.LegacyNetwork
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
     * Starts as false, so new subscribers see no progress until a vote is sent.
     */
    private val showProgressRelay = BehaviorRelay.createDefault(false)

    init {
        disposables += voteButtonClickedRelay
            .withLatestFrom(preferences.currentAddress, BiFunction<Unit, Option<Address>, Option<Address>> { _, address -> address })
            .flatten()
            .doOnNext { showProgressRelay.accept(true) }
                .map {
                    VoteRequest(
                            address = it.address,
                            postalCode = it.postalCode,
                            latitude = it.coordinates.map(Coordinates::latitude).orNull(),
                            longitude = it.coordinates.map(Coordinates::longitude).orNull(),
                            timestamp = System.currentTimeMillis()
                    )
                }
            .switchMap(legacyNetwork::voteForMyArea)
            .map {
                resources.getString(R.string.vdf_vote_reveived) to
                    resources.getString(R.string.vdf_message)
            }
            .subscribe {
                // Progress is cleared just before the success pair is published.
                showProgressRelay.accept(false)
                showSuccessMessageRelay.accept(it)
            }
    }

    override val voteButtonClicked: Consumer<Unit> = voteButtonClickedRelay
    override val showSuccessMessage: Observable<Pair<String, String>> = showSuccessMessageRelay.observeOn(scheduler)
    override val showProgress: Observable<Boolean> = showProgressRelay.observeOn(scheduler)
}

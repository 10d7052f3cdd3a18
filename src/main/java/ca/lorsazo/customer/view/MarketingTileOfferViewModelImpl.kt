/*
 * Loads one marketing offer and exposes its title, description, progress state and navigation.
 * Each trigger shows progress and fetches the offer by params.offerId. It then fills the text
 * relays, or emits GoBack on a Left result, and hides progress. The done button also emits GoBack.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.getOrElse

import ca.lorsazo.customer.services.network.GatewayNetwork

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class MarketingTileOfferViewModelImpl(
    gatewayNetwork: GatewayNetwork,
    val scheduler: Scheduler,
    val params: MarketingTileOfferParams
) : MarketingTileOfferViewModel() {

    private val doneButtonClickedRelay = PublishRelay.create<Unit>()
    private val triggerNetworkCallRelay = PublishRelay.create<Unit>()

    /**
     * Text starts empty and progress starts visible, so subscribers see a spinner before the first
     * trigger.
     */
    private val titleTextRelay = BehaviorRelay.createDefault("")
    private val descriptionTextRelay = BehaviorRelay.createDefault("")
    private val progressVisibleRelay = BehaviorRelay.createDefault(true)
    private val navigateToRelay = PublishRelay.create<MarketingTileOfferNavigation>()

    override val doneButtonClicked: Consumer<Unit> = doneButtonClickedRelay
    override val triggerNetworkCall: Consumer<Unit> = triggerNetworkCallRelay
    override val titleText: Observable<String> = titleTextRelay.observeOn(scheduler)
    override val descriptionText: Observable<String> = descriptionTextRelay.observeOn(scheduler)
    override val progressVisible: Observable<Boolean> = progressVisibleRelay.observeOn(scheduler)
    override val navigateTo: Observable<MarketingTileOfferNavigation> = navigateToRelay.observeOn(scheduler)

    init {
        disposables += triggerNetworkCallRelay
            .doOnNext { progressVisibleRelay.accept(true) }
            .switchMapSingle { gatewayNetwork.getOffer(params.offerId, "BRAZE") }
            .doOnNext { offer ->
                when (offer) {
                    is Either.Left -> navigateToRelay.accept(MarketingTileOfferNavigation.GoBack)
                    is Either.Right -> {
                        titleTextRelay.accept(offer.b.name)
                        // A missing description becomes an empty string.
                        descriptionTextRelay.accept(offer.b.description.getOrElse { "" })
                    }
                }
                // Runs after either branch, so progress is hidden after success and after a Left
                // result.
                progressVisibleRelay.accept(false)
            }.subscribe()

        // navigateTo is backed by a PublishRelay, so a GoBack emitted while nothing subscribes is
        // lost.
        disposables += doneButtonClickedRelay.map { MarketingTileOfferNavigation.GoBack }
            .subscribe(navigateToRelay)
    }

    companion object
}

/*
 * Loads one offer when triggerNetworkCall receives a value and exposes its name and description as
 * text streams, with a progress flag that is on during the request. A failed result or a
 * done-button click emits GoBack on navigateTo. Text and progress relays replay their latest value
 * to new subscribers, but navigateTo is a publish relay, so navigation emitted before the view
 * subscribes is lost. All outputs are observed on the given scheduler.
 */
package ca.lorsazo.customer.features.restaurants.ui.tiles

import arrow.core.Either
import ca.lorsazo.customer.services.network.GatewayCustomer
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class MarketingTileOfferViewModelImpl(
    gatewayNetwork: GatewayCustomer,
    val scheduler: Scheduler,
    val params: MarketingTileOfferParams,
) : MarketingTileOfferViewModel() {

    companion object {
        private const val BRAZE_CAMPAIGN_ORIGIN_KEY = "BRAZE"
    }

    private val doneButtonClickedRelay = PublishRelay.create<Unit>()
    private val triggerNetworkCallRelay = PublishRelay.create<Unit>()
    /**
     * Starts empty so the view shows blank text, not nothing, before the offer arrives; the
     * description relay works the same way.
     */
    private val titleTextRelay = BehaviorRelay.createDefault<String>("")
    private val descriptionTextRelay = BehaviorRelay.createDefault<String>("")
    /**
     * Starts true so the progress indicator shows until the first response, even before any
     * trigger.
     */
    private val progressVisibleRelay = BehaviorRelay.createDefault(true)
    private val navigateToRelay = PublishRelay.create<MarketingTileOfferNavigation>()

    init {
        disposables += triggerNetworkCallRelay
            .doOnNext { progressVisibleRelay.accept(true) }
            .switchMapSingle {
                gatewayNetwork.getOffer(
                    params.offerId,
                    BRAZE_CAMPAIGN_ORIGIN_KEY,
                )
            }
            .doOnNext {
                // On failure the previous text is left unchanged and the screen navigates back; on
                // success a null description becomes an empty string.
                when (it) {
                    is Either.Left -> navigateToRelay.accept(MarketingTileOfferNavigation.GoBack)
                    is Either.Right -> {
                        val offer = it.b
                        titleTextRelay.accept(offer.name)
                        descriptionTextRelay.accept(offer.description ?: "")
                    }
                }

                // Runs after either branch, so progress is hidden whether the call failed or
                // succeeded.
                progressVisibleRelay.accept(false)
            }
            .subscribe()

        disposables += doneButtonClickedRelay
            .map { MarketingTileOfferNavigation.GoBack }
            .subscribe(navigateToRelay)
    }

    override val doneButtonClicked: Consumer<Unit> = doneButtonClickedRelay
    override val triggerNetworkCall: Consumer<Unit> = triggerNetworkCallRelay
    override val titleText: Observable<String> = titleTextRelay.observeOn(scheduler)
    override val descriptionText: Observable<String> = descriptionTextRelay.observeOn(scheduler)
    override val progressVisible: Observable<Boolean> = progressVisibleRelay.observeOn(scheduler)
    override val navigateTo: Observable<MarketingTileOfferNavigation> = navigateToRelay.observeOn(scheduler)
}

/*
 * Loads a single offer for a marketing tile and exposes its title, description, progress state and
 * navigation as observables delivered on the given scheduler. Each value pushed into
 * triggerNetworkCall shows progress, requests the offer by params.offerId, then either fills the
 * title and description or emits GoBack, and finally hides progress. A done-button click maps
 * straight to GoBack. Both subscriptions are made in init and added to disposables, so the inputs
 * are live as soon as the object is constructed.
 */
package ca.lorsazo.customer.features.restaurants.ui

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
    val params: MarketingTileOfferParams
) : MarketingTileOfferViewModel() {

    companion object {
        private const val BRAZE_CAMPAIGN_ORIGIN_KEY = "BRAZE"
    }

    private val doneButtonClickedRelay = PublishRelay.create<Unit>()
    private val triggerNetworkCallRelay = PublishRelay.create<Unit>()
    private val titleTextRelay = BehaviorRelay.createDefault<String>("")
    private val descriptionTextRelay = BehaviorRelay.createDefault<String>("")
    /**
     * Starts as true so the progress indicator shows before the first trigger arrives.
     */
    private val progressVisibleRelay = BehaviorRelay.createDefault<Boolean>(true)
    private val navigateToRelay = PublishRelay.create<MarketingTileOfferNavigation>()

    override val doneButtonClicked: Consumer<Unit> = doneButtonClickedRelay

    override val triggerNetworkCall: Consumer<Unit> = triggerNetworkCallRelay

    override val titleText: Observable<String> = titleTextRelay.observeOn(scheduler)

    override val descriptionText: Observable<String> = descriptionTextRelay.observeOn(scheduler)

    override val progressVisible: Observable<Boolean> = progressVisibleRelay.observeOn(scheduler)

    override val navigateTo: Observable<MarketingTileOfferNavigation> = navigateToRelay.observeOn(scheduler)

    init {
        disposables += triggerNetworkCallRelay
            .doOnNext {
                progressVisibleRelay.accept(true)
            }
            .switchMapSingle {
                gatewayNetwork.getOffer(params.offerId, BRAZE_CAMPAIGN_ORIGIN_KEY)
            }
            .doOnNext {
                // A right-side result carries the offer; any other result leaves the screen via
                // GoBack without touching the text relays.
                if (it.isRight()) {
                    it.map { offer ->
                        titleTextRelay.accept(offer.name)
                        // A null description is shown as empty text.
                        descriptionTextRelay.accept((offer.description ?: ""))
                    }
                } else {
                    navigateToRelay.accept(MarketingTileOfferNavigation.GoBack)
                }
                // Progress is hidden on both outcomes.
                progressVisibleRelay.accept(false)
            }
            .subscribe()

        disposables += doneButtonClickedRelay
            .map {
                MarketingTileOfferNavigation.GoBack
            }
            .subscribe(navigateToRelay)
    }
}

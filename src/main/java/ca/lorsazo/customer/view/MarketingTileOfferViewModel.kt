/*
 * Contract for the marketing tile offer screen: the view pushes clicks and load triggers into
 * Consumers and observes text, progress and navigation streams.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MarketingTileOfferViewModel: DisposableViewModel() {
    abstract val doneButtonClicked: Consumer<Unit>
    abstract val triggerNetworkCall: Consumer<Unit>

    abstract val titleText: Observable<String>
    abstract val descriptionText: Observable<String>
    abstract val progressVisible: Observable<Boolean>
    abstract val navigateTo: Observable<MarketingTileOfferNavigation>
}

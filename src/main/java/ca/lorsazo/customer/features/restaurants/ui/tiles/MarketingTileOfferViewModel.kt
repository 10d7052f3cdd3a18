/*
 * Abstract contract for the offer screen, where inputs are Consumers of Unit events and outputs
 * are Observables of text, progress visibility and navigation. The fragment pushes into
 * triggerNetworkCall and subscribes to navigateTo.
 */
package ca.lorsazo.customer.features.restaurants.ui.tiles

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MarketingTileOfferViewModel : DisposableViewModel() {
    abstract val triggerNetworkCall: Consumer<Unit>
    abstract val titleText: Observable<String>
    abstract val descriptionText: Observable<String>
    abstract val progressVisible: Observable<Boolean>
    abstract val doneButtonClicked: Consumer<Unit>
    abstract val navigateTo: Observable<MarketingTileOfferNavigation>
}

/*
 * Contract for the request-sent screen: a Unit click goes in through gotItButtonClicked and a
 * navigation target comes out on navigateTo, under the MISSING_ITEMS_REQUEST_SENT screen tag.
 */
package ca.lorsazo.customer.view.selfserve

import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.view.ScreenViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

abstract class MissingItemsRequestSentViewModel : ScreenViewModel(Screen.MISSING_ITEMS_REQUEST_SENT) {
    abstract val gotItButtonClicked: Consumer<Unit>
    abstract val navigateTo: Observable<MissingItemsRequestSentNavigation>
}

/*
 * Contract for the request-sent screen: the view reports the got-it button through
 * gotItButtonClicked and listens on navigateTo to learn where to go next.
 */
package ca.lorsazo.customer.features.selfserve.ui.request

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MissingItemsRequestSentViewModel : ScreenViewModel(Screen.MISSING_ITEMS_REQUEST_SENT) {
    abstract val gotItButtonClicked: Consumer<Unit>
    abstract val navigateTo: Observable<MissingItemsRequestSentNavigation>
}

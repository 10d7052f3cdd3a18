/*
 * Contract for the generic error screen's view model, tied to the missing-items screen for
 * analytics: clicks go into chatInButtonClicked and navigation comes out of navigateTo.
 */
package ca.lorsazo.customer.features.genericerror.ui

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SomethingWentWrongViewModel : ScreenViewModel(Screen.MISSING_ITEMS_SOMETHING_WENT_WRONG) {
    abstract val chatInButtonClicked: Consumer<*>
    abstract val navigateTo: Observable<SomethingWentWrongNavigation>
}

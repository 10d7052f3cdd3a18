/*
 * Contract between the web content fragment and its view model: backPressed takes back presses in,
 * navigateTo sends navigation out, and two streams give JavaScript settings.
 */
package ca.lorsazo.customer.features.other.ui.webcontent

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class WebContentViewModel : ScreenViewModel(Screen.POLICY_SCREEN) {
    abstract val backPressed: Consumer<Unit>
    abstract val javascriptEnabled: Observable<Boolean>
    abstract val javaScriptCanOpenWindowsAutomatically: Observable<Boolean>
    abstract val navigateTo: Observable<WebContentNavigation>

}

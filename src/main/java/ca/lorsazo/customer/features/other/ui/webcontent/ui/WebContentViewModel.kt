/*
 * Sets the contract the web content screen binds to: backPressed takes events in, and navigateTo
 * emits screen moves. Every destination is tracked as Screen.POLICY_SCREEN.
 */
package ca.lorsazo.customer.features.other.ui.webcontent.ui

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

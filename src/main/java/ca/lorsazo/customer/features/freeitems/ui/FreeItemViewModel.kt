/*
 * Defines the free-item screen's view model contract, tagged with the FREE_ITEM analytics screen:
 * the UI pushes clicks into the Consumer fields and observes the state and navigateTo streams.
 */
package ca.lorsazo.customer.features.freeitems.ui

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class FreeItemViewModel : ScreenViewModel(Screen.FREE_ITEM) {
    abstract val state: Observable<FreeItemState>
    abstract val negativeCLicked: Consumer<Unit>
    abstract val requestedTime: Long?
    abstract val positiveClicked: Consumer<Unit>
    abstract val navigateTo: Observable<FreeItemNavigation>
    abstract val retryClicked: Consumer<Unit>
}

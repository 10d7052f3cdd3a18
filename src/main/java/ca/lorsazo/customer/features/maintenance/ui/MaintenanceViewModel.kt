/*
 * Sets out the maintenance screen's view model as Rx inputs and outputs. Implementations supply
 * every stream, while ScreenViewModel receives the MAINTENANCE screen tag.
 */
package ca.lorsazo.customer.features.maintenance.ui

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MaintenanceViewModel(
) : ScreenViewModel(Screen.MAINTENANCE) {

    abstract val reloadButtonClicked: Consumer<Unit>
    abstract val helpIconClicked: Consumer<Unit>
    abstract val reloadButtonProgressVisible: Observable<Boolean>
    abstract val navigateTo: Observable<MaintenanceNavigation>

}

/*
 * Contract for the maintenance screen: the view pushes reload and help clicks into the consumers
 * and observes the progress flag and navigation targets, with the screen tagged MAINTENANCE.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.Screen

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MaintenanceViewModel :
    ScreenViewModel(
        screen = Screen.MAINTENANCE
    ) {

    abstract val reloadButtonClicked: Consumer<Unit>
    abstract val reloadButtonProgressVisible: Observable<Boolean>
    abstract val helpIconClicked: Consumer<Unit>

    abstract val navigateTo: Observable<MaintenanceNavigation>
}

/*
 * Declares the splash screen's view model contract. Consumers take input from the view: startup
 * trigger, update check, cancel and retry. Observables emit navigation, app exit and the dialogs
 * for updates, Play Services errors and connection errors.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.UpdateStatus
import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Pair

abstract class SplashViewModel : ScreenViewModel(Screen.SPLASH) {
    abstract val navigateTo: Observable<Pair<SplashNavigation, Boolean>>
    abstract val finishApplication: Observable<Unit>
    abstract val startupTasksTriggered: Consumer<Unit>
    abstract val checkForUpdates: Consumer<Unit>
    abstract val cancelButtonClicked: Consumer<Unit>
    abstract val retryButtonClicked: Consumer<Unit>
    abstract val showUpdateDialog: Observable<Boolean>
    abstract val showPlayServicesErrorDialog: Observable<Int>
    abstract val showInAppUpdate: Observable<UpdateStatus.UpdateRequired.InApp>
    abstract val showConnectionDialogError: Observable<Unit>
}

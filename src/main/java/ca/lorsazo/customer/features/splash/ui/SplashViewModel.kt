/*
 * Declares the splash screen's reactive contract: Consumer inputs take events such as startup,
 * update checks, cancel and retry, while Observable outputs emit dialogs, visibility, navigation
 * and finish signals.
 */
package ca.lorsazo.customer.features.splash.ui

import android.content.Intent
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.extras.utilities.UpdateStatus
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SplashViewModel : ScreenViewModel(Screen.SPLASH) {
  abstract val startupTasksTriggered: Consumer<Unit>
  abstract val checkForUpdates: Consumer<Unit>
  abstract val cancelButtonClicked: Consumer<Unit>
  abstract val retryButtonClicked: Consumer<Unit>
  abstract val showUpdateDialog: Observable<Boolean>
  abstract val skipLogoVisibility: Observable<Boolean>
  abstract val finishApplication: Observable<Unit>
  /**
   * Each emission pairs a SplashNavigation destination with an Intent.
   */
  abstract val navigateTo: Observable<Pair<SplashNavigation, Intent>>
  abstract val showConnectionDialogError: Observable<Unit>
  abstract val showPlayServicesErrorDialog: Observable<Int>
  abstract val showInAppUpdate: Observable<UpdateStatus.UpdateRequired.InApp>
}

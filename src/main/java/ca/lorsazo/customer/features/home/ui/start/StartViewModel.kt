/*
 * Contract for the start screen's view model, bound to the START analytics screen. The view pushes
 * its extras bundle, readiness, back presses and button clicks into the consumers. In return it
 * observes the subtitle, the sign-up button text parts, the button visibility and navigation
 * events.
 */
package ca.lorsazo.customer.features.home.ui.start

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.core_android.extras.TextPart
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class StartViewModel : ScreenViewModel(Screen.START) {
    abstract val subtitleText: Observable<String>
    abstract val signUpButtonText: Observable<List<TextPart>>
    abstract val buttonsVisible: Observable<Boolean>

    /**
     * Receives the Android Bundle of extras given to the screen.
     */
    abstract val extrasAvailable: Consumer<android.os.Bundle>
    abstract val viewIsReady: Consumer<Unit>
    abstract val onBackPressed: Consumer<Unit>
    abstract val getStartedButtonClicked: Consumer<Unit>
    abstract val signUpButtonClicked: Consumer<Unit>

    /**
     * Emits a StartNavigation value for each navigation the view should perform.
     */
    abstract val navigateTo: Observable<StartNavigation>
}

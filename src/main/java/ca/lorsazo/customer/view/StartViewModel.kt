/*
 * Declares the start screen's view model contract. Observables drive the animation, the texts,
 * button visibility and navigation. Consumers receive view readiness, animation completion, button
 * clicks and back presses from the view.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class StartViewModel : ScreenViewModel(Screen.START) {
    abstract val animationVisible: Observable<Boolean>
    abstract val playAnimation: Observable<Int>
    abstract val subtitleText: Observable<String>
    abstract val signUpButtonText: Observable<String>
    abstract val buttonsVisible: Observable<Boolean>
    abstract val navigateTo: Observable<StartNavigation>

    /**
     * Takes a Boolean, unlike the other inputs, which take Unit.
     */
    abstract val viewIsReady: Consumer<Boolean>
    abstract val animationFinished: Consumer<Unit>
    abstract val getStartedButtonClicked: Consumer<Unit>
    abstract val signUpButtonClicked: Consumer<Unit>
    abstract val onBackPressed: Consumer<Unit>
}

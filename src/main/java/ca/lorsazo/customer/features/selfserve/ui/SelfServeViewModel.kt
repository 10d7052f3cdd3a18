/*
 * Declares the self-serve screen's contract. The screen reads observable outputs for navigation,
 * chat-error visibility and version text, and pushes user actions into Unit consumers. Subclasses
 * supply all behaviour, and the screen registers as SELF_SERVE.
 */
package ca.lorsazo.customer.features.selfserve.ui

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SelfServeViewModel : ScreenViewModel(Screen.SELF_SERVE) {
    abstract val navigateTo: Observable<SelfServeNavigation>
    abstract val chatErrorVisibility: Observable<Boolean>

    /**
     * Each report consumer takes Unit, so the action itself is the whole signal and carries no
     * payload.
     */
    abstract val chatWithSupport: Consumer<Unit>
    abstract val reportOrderUndelivered: Consumer<Unit>
    abstract val reportMissingItems: Consumer<Unit>
    abstract val reportIncorrectItems: Consumer<Unit>
    abstract val reportPoorlyPackagedItems: Consumer<Unit>
    abstract val reportWrongTemperatureItems: Consumer<Unit>

    abstract val versionText: Observable<String>
}

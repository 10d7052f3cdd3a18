/*
 * Contract for the self-serve view model, tracked under Screen.SELF_SERVE. Views push taps into
 * the Consumer inputs and read the version text and navigation events from the Observables.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SelfServeViewModel : ScreenViewModel(Screen.SELF_SERVE) {

    abstract val versionText: Observable<String>

    abstract val reportMissingItems: Consumer<Unit>
    abstract val reportIncorrectItems: Consumer<Unit>
    abstract val reportPoorlyPackagedItems: Consumer<Unit>
    abstract val reportObjectInFoodItems: Consumer<Unit>
    abstract val reportWrongTemperatureItems: Consumer<Unit>
    abstract val chatWithSupport: Consumer<Unit>

    abstract val navigateTo: Observable<SelfServeNavigation>

}

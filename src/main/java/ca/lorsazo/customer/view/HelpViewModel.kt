/*
 * Help-screen view-model contract bound to Screen.HELP: chat button clicks come in through a
 * consumer, while visitor info, version text and navigation events go out as observables.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.Screen
import com.zopim.android.sdk.model.VisitorInfo
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class HelpViewModel : ScreenViewModel(Screen.HELP) {
    abstract val chatButtonClicked: Consumer<Unit>
    abstract val visitorInfo: Observable<VisitorInfo>
    abstract val versionText: Observable<String>
    abstract val navigateTo: Observable<HelpNavigation>
}

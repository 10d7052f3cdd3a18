/*
 * Declares the outputs a help screen view subscribes to, plus one input, and passes Screen.HELP to
 * its ScreenViewModel base.
 */
package ca.lorsazo.customer.features.help.ui

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class HelpViewModel : ScreenViewModel(Screen.HELP) {
    abstract val versionText: Observable<String>
    abstract val buttonMarginTop: Observable<Int>
    abstract val titleMarginTop: Observable<Int>
    abstract val navigateTo: Observable<HelpNavigation>
    abstract val chatErrorVisibility: Observable<Boolean>
    /**
     * Unlike the other members, this is a Consumer the view pushes Unit into rather than an
     * Observable it subscribes to.
     */
    abstract val chatButtonClicked: Consumer<Unit>
}

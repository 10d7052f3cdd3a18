/*
 * Contract for the main view's view model: the view reports each resumed fragment, and the model
 * answers with navigation events.
 */
package ca.lorsazo.customer.features.home.ui.mainview

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.features.home.ui.home.ActiveFragment
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MainViewViewModel : AnalyticsViewModel() {
    abstract val navigateTo: Observable<MainViewNavigation>
    /**
     * Fed on every resume with the fragment now shown, which drives any pending navigation.
     */
    abstract val viewResumed: Consumer<ActiveFragment>
}

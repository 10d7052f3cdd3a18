/*
 * Sets the main view model's contract: it emits navigation targets and takes in resumed-fragment
 * notices from the view.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MainViewViewModel : AnalyticsViewModel() {

    abstract val navigateTo: Observable<MainViewNavigation>

    abstract val viewResumed: Consumer<ActiveFragment>
}

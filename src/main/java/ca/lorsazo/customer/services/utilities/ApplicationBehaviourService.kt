/*
 * Abstract view model contract that takes lifecycle events in through state and exposes restartApp
 * as a Unit stream for subscribers.
 */
package ca.lorsazo.customer.services.utilities

import androidx.lifecycle.Lifecycle
import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ApplicationBehaviourService: AnalyticsViewModel() {

    abstract val restartApp: Observable<Unit>

    abstract val state: Consumer<Lifecycle.Event>
}

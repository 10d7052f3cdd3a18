/*
 * Abstract analytics view model that consumes lifecycle events through state and exposes a
 * restartApp stream for subscribers.
 */
package ca.lorsazo.customer.application

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ApplicationBehaviourService : AnalyticsViewModel() {

    abstract val restartApp: Observable<Unit>

    abstract val state: Consumer<Lifecycle.Event>
}

/*
 * Exposes a lifecycle-event input and a restart-app signal as abstract members of an analytics
 * view model.
 */
package ca.lorsazo.customer.services

import androidx.lifecycle.Lifecycle

import ca.lorsazo.customer.view.AnalyticsViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ApplicationBehaviourService: AnalyticsViewModel() {
    abstract val state: Consumer<Lifecycle.Event>
    abstract val restartApp: Observable<Unit>
}

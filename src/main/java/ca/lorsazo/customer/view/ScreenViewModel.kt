/*
 * Each value pushed into viewCreated calls trackScreen with the screen passed to the constructor.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.Screen
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

abstract class ScreenViewModel(internal val screen: Screen) : AnalyticsViewModel() {

    protected val viewCreatedRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Exposed as a Consumer, so views can push events but cannot subscribe to them.
     */
    val viewCreated: Consumer<Unit> = viewCreatedRelay

    init {
        disposables += viewCreatedRelay.subscribe { trackScreen(screen) }
    }
}

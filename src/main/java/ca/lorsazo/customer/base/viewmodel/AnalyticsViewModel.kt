package ca.lorsazo.customer.base.viewmodel

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.GoogleTagManagerApi
import ca.lorsazo.customer.analytics.events.GoogleTagManagerV2
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.core_android.extensions.exhaustive

import io.reactivex.Observable

import okio.internal.plusAssign

import org.koin.core.context.GlobalContext

abstract class AnalyticsViewModel(internal val analytics: Analytics) : DisposableViewModel() {

    // Resolves Analytics from the global Koin context.
    constructor() : this(GlobalContext.get().get<Analytics>())

    fun trackPayload(payload: GtmPayload) {
        analytics.trackGtmPayload(payload)
    }

    fun trackScreen(screen: Screen) {
        analytics.setScreen(screen)
    }

    fun trackEvent(event: Event) {
        // Each branch passes event smart-cast to that branch's type, so the trackEvent call
        // resolves against it.
        when (event) {
            is Event.Click -> analytics.trackEvent(event)
            is Event.NetworkError -> analytics.trackEvent(event)
            is Event.WebView -> analytics.trackEvent(event)
            is GoogleTagManager -> analytics.trackEvent(event)
            is GoogleTagManagerV2 -> analytics.trackEvent(event)
            is GoogleTagManagerApi -> analytics.trackEvent(event)
        }.exhaustive
    }

    /**
     * One event is built and tracked per emitted item; the subscription is held in disposables and
     * stops when they are disposed.
     */
    fun <T> Observable<T>.capture(buildEvent: (T) -> Event) {
        disposables += subscribe { trackEvent(buildEvent(it)) }
    }

    /**
     * The emitted value is ignored; the same event is tracked on every emission.
     */
    fun <T> Observable<T>.trigger(event: Event) {
        disposables += subscribe { trackEvent(event) }
    }
}

/*
 * Base view model that routes analytics. trackEvent sends each Event subtype to the matching
 * Analytics call. The trigger and capture helpers subscribe to observables so that every emission
 * fires an event, and they keep those subscriptions in the inherited disposables.
 */
package ca.lorsazo.customer.view

import androidx.fragment.app.FragmentActivity
import arrow.core.Try
import arrow.instances.`try`.applicativeError.handleError
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.koin.activityScopeId
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.analytics.Event
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.analytics.payloads.GtmPayload
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import timber.log.Timber

@Suppress("EXPERIMENTAL_API_USAGE")
abstract class AnalyticsViewModel constructor(private val analytics: Analytics) :
    DisposableViewModel() {
    /**
     * The no-argument constructor pulls Analytics from the global Koin context, so Koin must be
     * started before any subclass is built.
     */
    constructor() : this(GlobalContext.get().get())

    fun trackEvent(event: Event) {
        when (event) {
            is Event.Click -> analytics.trackClick(event)
            is Event.NetworkError -> analytics.trackNetworkError(event)
            is Event.WebView -> analytics.trackWebView(event)
            is GoogleTagManager -> analytics.trackGTMEvent(event)
        }.exhaustive
    }

    fun trackPayload(payload: GtmPayload) {
        analytics.trackGtmPayload(payload)
    }

    /**
     * Fetches the FragmentActivity from the Koin activity scope. Any failure, such as a missing
     * scope, is logged and yields a Try holding Unit instead of throwing.
     */
    protected fun trackScreen(screen: Screen): Try<Unit> = Try {
        analytics.setScreen(
            KoinJavaComponent.getKoin().getScope(activityScopeId).get<FragmentActivity>(),
            screen
        )
    }.handleError {
        Timber.e(it)
    }

    /**
     * trigger ignores the emitted values and fires the same event each time, while capture builds
     * a new event from each value.
     */
    protected infix fun <T : Any> Observable<T>.trigger(event: Event) =
        disposables.plusAssign(subscribe { trackEvent(event) })

    protected infix fun <T : Any> Observable<T>.capture(buildEvent: (T) -> Event) =
        disposables.plusAssign(subscribe { trackEvent(buildEvent(it)) })

    @JvmName("triggerOn")
    protected fun <T : Any> trigger(observable: Observable<T>, event: Event) = observable.trigger(event)

    @JvmName("captureOn")
    protected fun <T : Any> capture(observable: Observable<T>, buildEvent: (T) -> Event) =
        observable.capture(buildEvent)
}

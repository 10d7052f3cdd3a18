/*
 * Watches lifecycle events pushed into `state` and emits on `restartApp` when the app returns to
 * the foreground after more than MAX_BACKGROUND_TIME away. ON_STOP saves the clock time to
 * preferences, ON_START reads it back and compares it with the current time, and ON_CREATE clears
 * it. Every subscription is added to the supplied CompositeDisposable, so the caller owns their
 * lifetime.
 */
package ca.lorsazo.customer.services

import androidx.lifecycle.Lifecycle

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.services.analytics.GoogleTagManager

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import kotlin.Unit

import org.threeten.bp.Clock

class ApplicationBehaviourServiceImpl(
    preferences: Preferences,
    disposable: CompositeDisposable,
    clock: Clock,
    scheduler: Scheduler
) : ApplicationBehaviourService() {

    private val restartAppRelay = PublishRelay.create<Unit>()

    private val stateRelay = PublishRelay.create<Lifecycle.Event>()

    /**
     * Only delivery is moved to the scheduler; the relay itself fires on whichever thread handles
     * the ON_START stream.
     */
    override val restartApp: Observable<Unit> = restartAppRelay.observeOn(scheduler)
    override val state: Consumer<Lifecycle.Event> = stateRelay

    init {
        val lifecycleStarted = stateRelay.filter { it == Lifecycle.Event.ON_START }
        val lifecycleStopped = stateRelay.filter { it == Lifecycle.Event.ON_STOP }
        val lifecycleCreated = stateRelay.filter { it == Lifecycle.Event.ON_CREATE }

        // switchMapSingle drops a pending save when a newer ON_STOP arrives, so only the latest
        // stop time is written.
        disposable += lifecycleStopped
            .map { clock.millis() }
            .switchMapSingle(preferences::saveBackgroundTime)
            .subscribe()

        // Restart the app when it comes back after staying in the background too long
        disposable += lifecycleStarted
            .switchMapSingle { preferences.backgroundTime }
            .flatten()
            .subscribe {
                val resumedTime = clock.millis()
                // With a stop saved at 0 ms, a start at 28,800,001 ms exceeds the 28,800,000 ms (8
                // h) limit and triggers a restart; exactly 8 h does not.
                if (resumedTime - it > MAX_BACKGROUND_TIME) {
                    restartAppRelay.accept(Unit)
                }
            }

        restartAppRelay.trigger(GoogleTagManager.Engagement.AppRestartedAfterResume)

        // ON_CREATE comes before ON_START, so a time saved before this creation is cleared before
        // it can be compared.
        disposable += lifecycleCreated
            .switchMapSingle { preferences.clearBackgroundTime() }
            .subscribe()
    }

    companion object {
        internal val MAX_BACKGROUND_TIME = TimeUnit.HOURS.toMillis(8)
    }
}

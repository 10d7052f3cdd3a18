/*
 * Turns lifecycle events pushed into state into a restart signal: a stop saves the current clock
 * time to preferences, a create clears it, and a start reads it back and emits on restartApp when
 * the time away exceeds eight hours. All events go through one relay that is split by filters, and
 * every subscription is added to the CompositeDisposable passed in.
 */
package ca.lorsazo.customer.services.utilities

import androidx.lifecycle.Lifecycle
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_rx.flatten
import ca.lorsazo.customer.preferences.Preferences
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import org.threeten.bp.Clock

class ApplicationBehaviourServiceImpl(
    preferences: Preferences,
    disposable: CompositeDisposable,
    clock: Clock,
    scheduler: Scheduler,
) : ApplicationBehaviourService() {

    override val restartApp: Observable<Unit>
    override val state: Consumer<Lifecycle.Event>

    private val stateRelay = PublishRelay.create<Lifecycle.Event>()
    private val restartAppRelay = PublishRelay.create<Unit>()

    init {
        val started = stateRelay
            .filter { it == Lifecycle.Event.ON_START }

        val stopped = stateRelay
            .filter { it == Lifecycle.Event.ON_STOP }

        val created = stateRelay
            .filter { it == Lifecycle.Event.ON_CREATE }

        // switchMapSingle drops a save still in progress when a newer stop arrives, so the latest
        // stop time wins.
        disposable += stopped
            .map { clock.millis() }
            .switchMapSingle { preferences.saveBackgroundTime(it) }
            .subscribe()

        // Restart the app when it comes back after staying in the background too long
        disposable += started
            .switchMapSingle { preferences.getBackgroundTime() }
            .flatten()
            .subscribe {
                // For example, a stop at 1,000 ms and a start at 28,801,000 ms gives 28,800,000,
                // which equals the limit, so no restart is emitted; the gap must be strictly
                // greater.
                val backgroundTime = clock.millis() - it
                if (backgroundTime > MAX_BACKGROUND_TIME) {
                    restartAppRelay.accept(Unit)
                }
            }

        restartAppRelay.trigger(GoogleTagManager.Engagement.AppRestartedAfterResume)

        disposable += created
            .switchMapSingle { preferences.clearBackgroundTime() }
            .subscribe()

        // Restart emissions are delivered on the injected scheduler.
        restartApp = restartAppRelay
            .observeOn(scheduler)

        state = stateRelay
    }

    companion object {
        internal val MAX_BACKGROUND_TIME = TimeUnit.HOURS.toMillis(8)
    }
}

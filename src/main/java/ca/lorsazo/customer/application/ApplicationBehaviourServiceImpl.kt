/*
 * Tracks how long the app stays in the background and signals a restart when the gap grows past
 * MAX_BACKGROUND_TIME. Lifecycle events pushed into state are split by type: ON_STOP saves the
 * clock time, ON_START reads it back and compares, and ON_CREATE clears it. Restart signals leave
 * through restartApp on the injected scheduler. Every subscription goes into the supplied
 * CompositeDisposable and lives until that container is disposed.
 */
package ca.lorsazo.customer.application

import androidx.lifecycle.Lifecycle
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.reactive.flatten
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.time.Clock
import java.util.concurrent.TimeUnit

class ApplicationBehaviourServiceImpl(
  preferences: Preferences,
  disposable: CompositeDisposable,
  clock: Clock,
  scheduler: Scheduler
) : ApplicationBehaviourService() {

  /**
   * Relays never carry error or completion, so one failed event cannot end these streams.
   */
  private val restartAppRelay = PublishRelay.create<Unit>()
  private val stateRelay = PublishRelay.create<Lifecycle.Event>()

  override val restartApp: Observable<Unit>
  override val state: Consumer<Lifecycle.Event>

  init {
    val start = stateRelay.filter { it == Lifecycle.Event.ON_START }
    val stop = stateRelay.filter { it == Lifecycle.Event.ON_STOP }
    val create = stateRelay.filter { it == Lifecycle.Event.ON_CREATE }

    // mark timestamp when app stopped
    disposable += stop
        .map { clock.millis() }
        .switchMapSingle { preferences.saveBackgroundTime(it) }
        .subscribe()

    // evaluate how much time since app was backgrounded (on app start)
    disposable += start.switchMapSingle { preferences.getBackgroundTime() }
        .flatten()
        .subscribe {
            // Strict comparison: stopping at 1,000 ms and starting at 28,801,000 ms gives exactly
            // 28,800,000, so no restart happens; one more millisecond triggers it.
            if (clock.millis() - it > MAX_BACKGROUND_TIME) restartAppRelay.accept(Unit)
        }

    // log when app is restarted
    restartAppRelay.trigger(GoogleTagManager.Engagement.AppRestartedAfterResume)

    // clear the stored background time when the app is created
    disposable += create.switchMapSingle { preferences.clearBackgroundTime() }
        .subscribe()

    // Subscribers receive restart signals on the injected scheduler, not on the thread that called
    // accept.
    restartApp = restartAppRelay.observeOn(scheduler)
    // Exposed only as a Consumer, so callers can push events but cannot observe the relay.
    state = stateRelay
  }

  companion object {
    /**
     * 8 hours, which is 28,800,000 ms.
     */
    internal val MAX_BACKGROUND_TIME = TimeUnit.HOURS.toMillis(8)
  }
}

/*
 * Keeps the live order updates opt-in as one boolean in SharedPreferences. Each read and each
 * write is wrapped in a Single that does its work only when subscribed and runs on the injected
 * scheduler.
 */
package ca.lorsazo.customer.features.order.data.preferences

import android.content.SharedPreferences
import io.reactivex.Scheduler
import io.reactivex.Single

private const val SHARED_PREFERENCES_LIVE_UPDATES_OPT_IN = "liveUpdatesOptIn"

class OrderPreferences(
    private val sharedPreferences: SharedPreferences,
    private val scheduler: Scheduler
) : IOrderPreferences {

    override fun isLiveOrderUpdatesOptIn(): Single<Boolean> {
        // Any failure while reading becomes false, which is also the default when the key is
        // missing, so the read never errors.
        return Single.fromCallable {
            sharedPreferences.getBoolean(SHARED_PREFERENCES_LIVE_UPDATES_OPT_IN, false)
        }.onErrorReturn { false }.subscribeOn(scheduler)
    }

    override fun setLiveOrderUpdatesOptIn(value: Boolean): Single<Unit> {
        return Single.fromCallable {
            // Errors are passed to the subscriber here, unlike in the read. apply() queues the
            // disk write, so Unit can be emitted before the value is persisted.
            sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_LIVE_UPDATES_OPT_IN, value).apply()
        }.subscribeOn(scheduler)
    }
}

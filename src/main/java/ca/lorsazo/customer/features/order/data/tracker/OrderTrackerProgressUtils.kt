/*
 * Computes a percentage progress for an order between its accepted time and its estimated
 * collection time, and purges saved per-order progress entries from a dedicated SharedPreferences
 * file. The progress getter recomputes from the in-memory timestamps on every read. The companion
 * clean runs on the io scheduler, swallows any error, and records a last-clean time so unforced
 * purges run only when that time is over five days old.
 */
package ca.lorsazo.customer.features.order.data.tracker

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OrderTrackerProgressUtils {

    /**
     * Milliseconds since the epoch, compared with System.currentTimeMillis(); zero means unknown.
     */
    private var acceptedAt: Long = 0

    private var collectEstimatedTime: Long = 0

    /**
     * Acts as a floor, so progress never returns less than this value.
     */
    private var lastKnowPosition = 0

    val isIndeterminate: Boolean
        get() = acceptedAt == 0L || collectEstimatedTime == 0L

    val progress: Int
        get() {
            var progressValue = 0

            // Snapshots the fields once so the whole calculation uses one consistent set of
            // values.
            val localAcceptedAt = acceptedAt
            val localCollectEstimatedTime = collectEstimatedTime
            val now = System.currentTimeMillis()

            // Before acceptance, or while either timestamp is zero, the computed value stays 0,
            // subject to the floor below.
            if (!isIndeterminate && now >= localAcceptedAt) {
                // Linear share of elapsed time: accepted at 1000, estimate 5000 and now 3000 gives
                // 2000/4000 = 0.5, so 50. Past the estimate the value is 100.
                progressValue = if (now <= localCollectEstimatedTime) {
                    (minOf((now - localAcceptedAt).toFloat() /
                            (localCollectEstimatedTime - localAcceptedAt), 1.0f) * 100).toInt()
                } else {
                    100
                }
            }

            // With a floor of 60 and a computed 50, this returns 60.
            return if (lastKnowPosition > progressValue) lastKnowPosition else progressValue
        }

    /**
     * Shape of the JSON stored for each order; only date is read here, to decide expiry.
     */
    data class ProgressModel(val date: Long, val progress: Int)

    companion object {

        private const val PREFERENCES_NAME = "ORDER_TRACKER_CURRENT_PROGRESS"

        private const val PREFERENCES_KEY_ORDER = "ORDER_TRACKER_CURRENT_PROGRESS_FOR_ORDER"

        private const val PREFERENCES_KEY_CLEAN = "ORDER_TRACKER_CURRENT_PROGRESS_LAST_CLEAN"

        @JvmStatic
        fun cleanProgressPosition(context: Context, force: Boolean): Observable<Unit> {
            return Observable.fromCallable {
                cleanProgressPositionNow(context, force)
            }.onErrorReturn { }.subscribeOn(Schedulers.io())
        }

        // Removes stored order progress entries older than five days, or all of them when forced
        private fun cleanProgressPositionNow(context: Context, force: Boolean) {
            val preferences = getSharedPreferences(context)
            val cleanedDate = preferences.getLong(PREFERENCES_KEY_CLEAN, 0L)
            val date = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5L)

            // A missing clean timestamp reads as 0, which is older than any cutoff, so the first
            // call always cleans.
            if (force || cleanedDate < date) {
                val editor = preferences.edit()

                // Only String values under keys containing the order key are parsed. Entries dated
                // before the cutoff are removed, or all such entries when forced.
                preferences.all.entries.map { it.key to it.value }
                    .filter { it.first.contains(PREFERENCES_KEY_ORDER) && it.second is String }
                    .map { it.first to Gson().fromJson(it.second as String, ProgressModel::class.java) }
                    .filter { force || it.second.date < date }
                    .forEach { editor.remove(it.first) }

                // The new clean time goes into the same apply as the removals, so both are saved
                // together.
                editor.putLong(PREFERENCES_KEY_CLEAN, System.currentTimeMillis()).apply()
            }
        }

        private fun getSharedPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        }
    }
}

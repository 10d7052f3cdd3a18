/*
 * Estimates an order's pickup progress as a percentage of the time between acceptance and
 * estimated collection, and stores the highest value reached for each order in SharedPreferences
 * as JSON. Call updateProgressInfo with the latest times before reading progress. It compares the
 * new estimate with the stored value, keeps the larger one, and writes increases on the io
 * scheduler, cancelling any earlier pending write. cleanProgressPosition removes stale per-order
 * entries at most once every five days unless forced.
 */
package com.lorretor.lorsazo_android.utilities

import android.content.Context
import android.content.SharedPreferences
import ca.lorsazo.customer.application.SkipApplication
import com.annimon.stream.Optional
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

class OrderTrackerProgressUtils {

    /**
     * Both times are epoch milliseconds, since they are compared with System.currentTimeMillis();
     * 0 means unknown.
     */
    private var acceptedAt: Long = 0
    private var collectEstimatedTime: Long = 0
    /**
     * Lower bound for progress: the getter returns whichever is larger, this or the time-based
     * estimate.
     */
    private var lastKnowPosition: Int = 0
    /**
     * Latest pending store write, tracked so it can be cancelled and removed from
     * SkipApplication.subscription before a newer write starts.
     */
    private var previousSubscription: Subscription? = null

    companion object {

        private const val PREFERENCES_NAME = "ORDER_TRACKER_CURRENT_PROGRESS"
        private const val PREFERENCES_KEY_ORDER = "ORDER_TRACKER_CURRENT_PROGRESS_FOR_ORDER"
        private const val PREFERENCES_KEY_CLEAN = "ORDER_TRACKER_CURRENT_PROGRESS_LAST_CLEAN"

        /**
         * For order 42 this gives "ORDER_TRACKER_CURRENT_PROGRESS_FOR_ORDER_42", which is the
         * prefix cleanOldProgress matches on.
         */
        private fun getPreferencesKey(orderNumber: Int): String {
            return String.format("%s_%s", PREFERENCES_KEY_ORDER, orderNumber)
        }

        /**
         * Returns 0 when the order has no stored entry.
         */
        private fun getProgressFromPreferences(context: Context, orderNumber: Int): Int {
            val progressValue = getSharedPreferences(context).getString(getPreferencesKey(orderNumber), null)
            return if (progressValue != null) {
                val progressModel = Gson().fromJson(progressValue, ProgressModel::class.java)
                progressModel.progress
            } else 0
        }

        @JvmStatic
        fun storeProgressPosition(context: Context, orderNumber: Int, progress: Int): Observable<Unit> {
            // Nothing is written until a caller subscribes; errors are swallowed, and the work
            // runs on the io scheduler.
            return Observable
                    .fromCallable {
                        // A zero order number or zero progress writes nothing, but the observable
                        // still emits Unit.
                        if (orderNumber != 0 && progress != 0) {
                            val newProgressModel = ProgressModel(System.currentTimeMillis(), progress)

                            val serializedProgressModel = Gson().toJson(newProgressModel)

                            getSharedPreferences(context)
                                    .edit()
                                    .putString(getPreferencesKey(orderNumber), serializedProgressModel)
                                    .apply()
                        }
                    }
                    .onErrorReturn {/* ignore the error*/ }
                    .subscribeOn(Schedulers.io())
        }

        @JvmStatic
        fun cleanProgressPosition(context: Context, force: Boolean): Observable<Unit> {
            return Observable
                    .fromCallable { cleanOldProgress(context, force) }
                    .onErrorReturn {/* ignore the error*/ }
                    .subscribeOn(Schedulers.io())
        }

        // Removes stored order progress older than five days (or all of it when forced)
        private fun cleanOldProgress(context: Context, force: Boolean) {
            val sharedPreferences = getSharedPreferences(context)
            // Defaults to 0 when no clean has ever run, so the first unforced call always cleans.
            val lastClean = sharedPreferences.getLong(PREFERENCES_KEY_CLEAN, 0)
            val cleanThreshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5)
            if (force || lastClean < cleanThreshold) {
                val editor = sharedPreferences.edit()
                // Only String values under order keys are parsed; the Long clean timestamp fails
                // both checks.
                val oldPairs = sharedPreferences.all.toList()
                        .filter { (key, value) ->
                            key.contains(PREFERENCES_KEY_ORDER) && value is String
                        }
                        .map { (key, value) -> key to value as String }
                        .map { (key, value) -> key to Gson().fromJson(value, ProgressModel::class.java) }
                        .filter { (_, value) -> force || value.date < cleanThreshold }
                for ((key) in oldPairs)
                    editor.remove(key)
                // Stamped even when nothing was removed, so the next unforced clean waits another
                // five days.
                editor.putLong(PREFERENCES_KEY_CLEAN, System.currentTimeMillis()).apply()
            }
        }

        private fun getSharedPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        }

    }

    /**
     * True when either time is unknown (0), and then the estimate stays 0.
     */
    val isIndeterminate: Boolean
        get() = acceptedAt == 0L || collectEstimatedTime == 0L

    val progress: Int
        get() {
            val startTime = acceptedAt
            val estimatedEndTime = collectEstimatedTime
            val now = System.currentTimeMillis()
            var estimatedProgress = 0
            if (!isIndeterminate && now >= startTime) {
                estimatedProgress = 100
                if (now <= estimatedEndTime) {
                    // With start 1000, end 5000 and now 2000, the result is 1000/4000 = 0.25,
                    // giving 25. After the end it is 100, and before the start it is 0.
                    estimatedProgress = (((now - startTime).toFloat() / (estimatedEndTime - startTime)).coerceAtMost(1.0f) * 100).toInt()
                }
            }

            return if (lastKnowPosition > estimatedProgress) lastKnowPosition else estimatedProgress
        }

    fun updateProgressInfo(context: Context, orderNumber: Int, acceptedAt: Optional<Long>, collectEstimatedTime: Optional<Long>) {
        val newAcceptedAt = acceptedAt.orElse(0L)!!
        val newCollectEstimatedTime = collectEstimatedTime.orElse(0L)!!

        // Identical repeated times skip all work, including the preferences read.
        if (this.acceptedAt != newAcceptedAt || this.collectEstimatedTime != newCollectEstimatedTime) {
            this.acceptedAt = newAcceptedAt
            this.collectEstimatedTime = newCollectEstimatedTime

            // Computed with the new times but the old lastKnowPosition, so the result can't fall
            // below the previous position.
            val progress = progress
            val storedProgressValue = getProgressFromPreferences(context, orderNumber)
            // Writes only when the estimate beats the stored value; otherwise the stored value is
            // adopted, restoring earlier progress in a new instance.
            if (progress != 0 && storedProgressValue < progress) {
                lastKnowPosition = progress
                // Cancels the earlier write so that only the newest one stays registered with the
                // app-wide subscription.
                if (previousSubscription != null && !previousSubscription!!
                                .isUnsubscribed) {
                    previousSubscription!!.unsubscribe()
                    SkipApplication.subscription.remove(previousSubscription)
                }
                previousSubscription = storeProgressPosition(context, orderNumber, lastKnowPosition)
                        .subscribe()
                SkipApplication.subscription.add(previousSubscription)
            } else {
                this.lastKnowPosition = storedProgressValue
            }
        }
    }


    /**
     * date is the write time in milliseconds, which cleanOldProgress compares against its five-day
     * threshold.
     */
    data class ProgressModel(
            val date: Long,
            val progress: Int
    )

}

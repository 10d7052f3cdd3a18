/*
 * Stores the last in-app review time as a Long in SharedPreferences under a fixed key.
 */
package ca.lorsazo.customer.features.playstorereview.preferences

import android.content.SharedPreferences

class PlayStorePreferences(private val sharedPreferences: SharedPreferences) : IPlayStorePreferences {

    companion object {
        const val SHARED_PREFERENCES_KEY_IN_APP_REVIEW_DATE =
            "CB79D97C-FC41-4BA7-8508-3F35077DF250x"
    }

    /**
     * The getter returns 0 when nothing has been written. apply() saves asynchronously, so the
     * setter returns before the value reaches disk.
     */
    override var inAppReviewLastDate: Long
        get() = sharedPreferences.getLong(SHARED_PREFERENCES_KEY_IN_APP_REVIEW_DATE, 0L)
        set(value) = sharedPreferences.edit().putLong(
            SHARED_PREFERENCES_KEY_IN_APP_REVIEW_DATE,
            value
        ).apply()
}

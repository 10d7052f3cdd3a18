/*
 * Keeps a weak reference to the activity last passed to onCreated or onResumed, and get() returns
 * that activity as the foreground one.
 */
package ca.lorsazo.customer.core_android.service

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class ActivityProviderImpl : ActivityProvider {
    private lateinit var activityRef: WeakReference<Activity>

    /**
     * Before either callback has run, the lateinit field throws on access. A cleared reference
     * yields null, and the non-null cast fails on it.
     */
    override fun get(): FragmentActivity = activityRef.get() as FragmentActivity

    fun onCreated(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
    }

    fun onResumed(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
    }
}

/*
 * Keeps a shared, thread-safe registry of live activities, forwards pause and resume events to
 * Adjust, and sends an app launch analytics payload on the first resume.
 */
package ca.lorsazo.customer.application

import android.app.Activity
import android.os.Bundle

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.services.analytics.payloads.AppLaunch

import com.adjust.sdk.Adjust

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import kotlin.reflect.KClass

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ActivityLifecycleCallbacks : ActivityLifecycleCallbacksAdapter(), KoinComponent {

    companion object {

        // Keys are "<simple class name>/<instance hash>"
        private val runningActivities: ConcurrentMap<String, String> = ConcurrentHashMap()

        /**
         * The result depends only on clazz, not on T, and is true while any instance of that class
         * is registered.
         */
        fun <T : Activity> isActivityRunning(clazz: KClass<*>) =
            runningActivities().contains(clazz.simpleName)

        /**
         * Drops the hash suffix and collapses duplicates, so "MainActivity/123" and
         * "MainActivity/456" yield just {"MainActivity"}.
         */
        fun runningActivities(): Set<String> =
            runningActivities.keys.mapNotNull { it.split("/").firstOrNull() }.toSet()
    }

    /**
     * Instance field, so the launch payload goes out once per callbacks instance.
     */
    private var isFirstOpen = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The instance hash keeps two live instances of one class as separate entries; the value
        // is unused.
        runningActivities["${activity.javaClass.kotlin.simpleName}/${activity.hashCode()}"] = ""
    }

    override fun onActivityDestroyed(activity: Activity) {
        runningActivities.remove("${activity.javaClass.kotlin.simpleName}/${activity.hashCode()}")
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
        if (isFirstOpen) {
            get<Analytics>().trackGtmPayload(AppLaunch)
            isFirstOpen = false
        }
    }
}

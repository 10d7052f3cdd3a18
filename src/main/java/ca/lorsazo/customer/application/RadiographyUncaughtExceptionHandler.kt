/*
 * Wraps the previous uncaught exception handler so that the fragments on screen are logged before
 * a crash. A lifecycle callback registered at construction tracks the resumed FragmentActivity and
 * clears it on pause. When an exception arrives, the handler builds a chain of fragment class
 * names from that activity's NavHostFragment, logs it to the crash SDK, then passes the exception
 * on.
 */
package ca.lorsazo.customer.application

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.logging.crash.ICrashlyticsSdk

class RadiographyUncaughtExceptionHandler(
    application: Application,
    private val crashlytics: ICrashlyticsSdk,
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    private var activityRef: FragmentActivity? = null

    init {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityResumed(activity: Activity) {
                activityRef = activity as? FragmentActivity
            }

            override fun onActivityPaused(activity: Activity) {
                activityRef = null
            }
        })
    }

    /** Exceptions of this type are swallowed instead of being passed to the default handler */
    private fun shouldAbsorb(exception: Throwable): Boolean =
        exception::class.simpleName == "CannotDeliverBroadcastException"

    override fun uncaughtException(
        t: Thread,
        e: Throwable,
    ) {
        // A matching exception is dropped entirely: nothing is logged and the previous handler is
        // not called.
        if (shouldAbsorb(e)) return

        // Child fragments are listed first, then the host. For example, a NavHostFragment holding
        // HomeFragment gives "HomeFragment -> NavHostFragment". With no resumed FragmentActivity,
        // or no NavHostFragment, the fallback text is logged instead.
        val messageGen = Option.fromNullable(activityRef).map { it.supportFragmentManager.fragments }
            .flatMap {
                it.firstOrNull { fragment -> fragment is NavHostFragment }.toOption()
            }
            .map {
                it.childFragmentManager.fragments + listOf(it)
            }
            .map { it.joinToString(" -> ") { fragment -> fragment.javaClass.simpleName } }
            .fold({ "Not Activity or NavHostFragment found" }, { it })

        crashlytics.log(messageGen)

        // When no previous handler was given, the exception stops here after logging.
        defaultHandler?.uncaughtException(t, e)
    }
}

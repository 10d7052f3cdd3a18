/*
 * Registered as activity lifecycle callbacks, this writes a breadcrumb for each lifecycle step of
 * each activity and for each activity or fragment state save. The injected formatter builds the
 * text of every breadcrumb. Fragment saves arrive through one shared FragmentLifecycleCallbacks
 * object. It is registered on a FragmentActivity's supportFragmentManager when that activity is
 * created and removed when it is destroyed.
 */
package ca.lorsazo.customer.application

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ca.lorsazo.customer.logging.logs.Timber

/**
 * Leaves breadcrumbs of each activity's lifecycle and of the size of what activities and their
 * fragments save, so that a crash for a saved state too large to hand to the system shows which
 * screen saved what.
 */
class ActivitySavedStateLogger(
    private val formatter: Formatter = DefaultFormatter(),
) : ActivityLifecycleCallbacksAdapter() {

    /**
     * One instance serves all activities. Unregistering finds it by reference, so it must stay
     * this same object.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
            Timber.breadcrumb(formatter.format(f, outState))
        }
    }

    /**
     * Passing true makes the callbacks recurse into child fragment managers, so saves by nested
     * fragments are logged too.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logLifecycle(activity, "CREATED")
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    override fun onActivityStarted(activity: Activity) = logLifecycle(activity, "STARTED")

    override fun onActivityResumed(activity: Activity) = logLifecycle(activity, "RESUMED")

    override fun onActivityPaused(activity: Activity) = logLifecycle(activity, "PAUSED")

    override fun onActivityStopped(activity: Activity) = logLifecycle(activity, "STOPPED")

    /**
     * This runs after the activity has filled outState, so the formatter sees the bundle that is
     * handed to the system.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.breadcrumb(formatter.format(activity, outState))
    }

    /**
     * Unregistering here keeps a destroyed activity's FragmentManager from holding the shared
     * callbacks.
     */
    override fun onActivityDestroyed(activity: Activity) {
        logLifecycle(activity, "DESTROYED")
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    private fun logLifecycle(activity: Activity, state: String) {
        Timber.breadcrumb(formatter.formatLifecycleEvent(activity.javaClass, state))
    }
}

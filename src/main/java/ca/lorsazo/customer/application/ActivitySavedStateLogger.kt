package ca.lorsazo.customer.application

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import ca.lorsazo.customer.logging.logs.Timber

/**
 * Leaves a breadcrumb with the size of each activity's saved state, so that a crash for a state
 * too large to hand to the system shows which screen saved what.
 */
class ActivitySavedStateLogger : ActivityLifecycleCallbacksAdapter() {
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(outState)
            Timber.breadcrumb("${activity.javaClass.simpleName} saved state: ${parcel.dataSize()} bytes")
        } finally {
            parcel.recycle()
        }
    }
}

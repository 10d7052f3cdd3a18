/*
 * Declares the message formats for saved-state sizes of activities and fragments, and for
 * lifecycle events.
 */
package ca.lorsazo.customer.application

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment

interface Formatter {
    fun format(activity: Activity, bundle: Bundle): String
    fun format(fragment: Fragment, bundle: Bundle): String
    fun formatLifecycleEvent(clazz: Class<*>, lifecycleState: String): String
}

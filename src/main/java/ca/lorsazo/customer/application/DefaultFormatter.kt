/*
 * Builds log strings. Saved-state messages name the activity or fragment class and give the bundle
 * size reported by sizeAsParcel. Lifecycle messages pair a state label with the class name.
 */
package ca.lorsazo.customer.application

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.core_android.extensions.sizeAsParcel

class DefaultFormatter : Formatter {
    private fun formatMessage(clazz: Class<*>, bundle: Bundle) =
        "${clazz.name}.onSaveInstanceState size: ${sizeAsParcel(bundle)}"

    override fun format(activity: Activity, bundle: Bundle): String =
        formatMessage(activity.javaClass, bundle)

    override fun formatLifecycleEvent(clazz: Class<*>, lifecycleState: String) =
        "[Lifecycle/$lifecycleState] - ${clazz.name}"

    override fun format(fragment: Fragment, bundle: Bundle): String =
        formatMessage(fragment.javaClass, bundle)
}

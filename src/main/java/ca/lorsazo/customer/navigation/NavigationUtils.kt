/*
 * Activity helpers: read a boolean intent extra, or replace the task with a new activity.
 */
package ca.lorsazo.customer.navigation

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Checks if there is true or false boolean in the intent extras
 */
fun extractBooleanFromBundle(activity: FragmentActivity?, key: String): Boolean {
    // A null activity, missing extras or absent key yields false.
    return activity?.let { it.intent.extras }?.getBoolean(key) ?: false
}

fun redirectAndFinish(source: FragmentActivity?, clazz: Class<*>) {
    source?.run {
        // CLEAR_TASK with NEW_TASK leaves the target alone in a fresh task; a null source does
        // nothing.
        val intent = Intent(this, clazz)
            .apply { flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) }
        ContextCompat.startActivity(this, intent, null)
        finish()
    }
}

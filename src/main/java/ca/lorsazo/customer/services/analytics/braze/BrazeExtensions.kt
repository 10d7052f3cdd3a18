@file:JvmName("IBrazeManagerKt")

package ca.lorsazo.customer.services.analytics.braze

import com.braze.Braze
import com.braze.BrazeUser
import com.braze.events.SimpleValueCallback

/**
 * Gets the User object from Braze SDK and calls the provided function with it.
 * @param function the function to be called with the User object received from the Braze SDK.
 */
fun Braze.getUser(function: (BrazeUser) -> Unit) {
    // Only onSuccess is overridden, so if the SDK provides no user, function never runs.
    this.getCurrentUser(object : SimpleValueCallback<BrazeUser>() {
        override fun onSuccess(currentUser: BrazeUser) {
            function(currentUser)
        }
    })
}

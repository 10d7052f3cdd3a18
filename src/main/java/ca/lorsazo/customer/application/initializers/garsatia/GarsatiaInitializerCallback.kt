/*
 * Success writes a debug line. Failure writes an error line carrying the message it receives, and
 * nothing is rethrown.
 */
package ca.lorsazo.customer.application.initializers.garsatia

import ca.lorsazo.customer.application.base.IInitializerCallback
import ca.lorsazo.customer.logging.logs.Timber

/** Logs the outcome that GarsatiaInitializer reports. */
class GarsatiaInitializerCallback : IInitializerCallback {
    override fun onSuccess() {
        Timber.d("Garsatia initialized")
    }

    override fun onError(message: String) {
        Timber.e("Garsatia initialization failed: $message")
    }
}

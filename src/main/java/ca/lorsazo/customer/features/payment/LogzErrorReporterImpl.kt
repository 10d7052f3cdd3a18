/*
 * Implements the Logz error reporter by tracking each reported error string as a LogzUploadError
 * debug event through the injected analytics, with no filtering or batching.
 */
package ca.lorsazo.customer.features.payment

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import common.services.logz.LogzErrorReporter

class LogzErrorReporterImpl(
    private val analytics: Analytics,
) : LogzErrorReporter {
    override fun report(error: String) {
        analytics.trackEvent(
            GoogleTagManager.Debug.LogzUploadError(
                error = error
            )
        )
    }
}

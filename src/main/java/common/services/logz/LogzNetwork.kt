/*
 * Sends one batch of log entries, with Throwable as the error type and Unit as the success type.
 */
package common.services.logz

import types.BIO

internal interface LogzNetwork {
    fun uploadLogs(entries: List<LogzData>): BIO<Throwable, Unit>
}

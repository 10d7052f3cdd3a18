/*
 * Logs only 4xx and 5xx responses, reduced to method, host, path and code.
 */
package common.services

import common.platform.parseUrl
import common.services.logz.LogzLogger

class NetworkEventReporterImpl(
    val logger: LogzLogger
) : NetworkEventReporter {

    override fun httpError(method: String, uri: String, code: Int) {
        // Returns silently when the URI cannot be parsed.
        val url = parseUrl(uri).getOrNull() ?: return
        // Integer division picks the status class. For example, 404 / 100 = 4 and is logged, while
        // 302 / 100 = 3 is ignored.
        when (code / 100) {
            5, 4 -> {
                logger.d(
                    HTTP,
                    "$method ${url.host}/${url.pathString} $code"
                )
            }

            else -> Unit
        }
    }

    companion object {
        const val HTTP = "HTTP"
    }
}

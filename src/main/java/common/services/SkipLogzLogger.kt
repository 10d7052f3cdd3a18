/*
 * Wraps another LogzLogger so that logging and flushing only happen while the LOGZ_ENABLED feature
 * flag is on, and shutdown always goes through. Each accepted entry is first copied to the debug
 * logger at verbose level, then passed to the delegate.
 */
package common.services

import common.platform.debugLogger.DebugLogger
import common.platform.debugLogger.LogLevel
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean
import common.services.logz.LogzExtras
import common.services.logz.LogzLogger
import common.services.logz.LogzSeverity

class SkipLogzLogger(
    val featureConfigService: FeatureConfigService,
    val debugLogger: DebugLogger,
    private val delegate: LogzLogger
) : LogzLogger {

    /**
     * The flag is read again on every call, so changing it takes effect without rebuilding this
     * wrapper.
     */
    private fun isEnabled(): Boolean = featureConfigService.getBoolean(FeatureConfigBoolean.LOGZ_ENABLED)

    override fun flush() {
        if (isEnabled()) delegate.flush()
    }

    override fun dispose() {
        // Not gated by the flag, so the delegate is disposed even while logging is off.
        delegate.dispose()
    }

    override fun log(
        severity: LogzSeverity,
        message: String,
        extras: LogzExtras?
    ) {
        if (isEnabled()) {
            debugLogger.log(
                priority = LogLevel.VERBOSE,
                tag = "LogzLogger",
                message = "$severity: $message ${if (extras == null) {
                    ""
                } else {
                    "\nExtras: $extras"
                }}"
            )
            delegate.log(
                severity = severity,
                message = message,
                extras = extras
            )
        }
    }
}

/*
 * Forwards to the wrapped logger only when verbosity is non-null and priority is not past it; a
 * null verbosity drops everything.
 */
package common.platform.debugLogger

class DebugLoggerImpl(private val platformDebugLogger: DebugLogger, private val verbosity: LogLevel?) : DebugLogger {
    override fun log(priority: LogLevel, tag: String, message: String) {
        if (verbosity != null && priority <= verbosity) {
            platformDebugLogger.log(priority, tag, message)
        }
    }
}

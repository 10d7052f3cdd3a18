/*
 * Defines a severity-based logger where implementers supply only log, flush and dispose. Every d,
 * i, w and e helper forwards to log with a fixed severity.
 */
package common.services.logz

interface LogzLogger {

    fun d(message: String, extras: LogzExtras? = null) {
        log(LogzSeverity.DEBUG, message, extras)
    }

    /**
     * Tagged variants fold the tag into the message text, so log never receives a separate tag;
     * for example, d("Cart", "open") logs "[Cart] open".
     */
    fun d(tag: String, message: String, extras: LogzExtras? = null) {
        log(LogzSeverity.DEBUG, "[$tag] $message", extras)
    }

    fun dispose()

    fun e(message: String, extras: LogzExtras? = null) {
        log(LogzSeverity.ERROR, message, extras)
    }

    fun e(tag: String, message: String, extras: LogzExtras? = null) {
        log(LogzSeverity.ERROR, "[$tag] $message", extras)
    }

    fun flush()

    fun i(message: String, extras: LogzExtras? = null) {
        log(LogzSeverity.INFO, message, extras)
    }

    fun i(tag: String, message: String, extras: LogzExtras? = null) {
        log(LogzSeverity.INFO, "[$tag] $message", extras)
    }

    /**
     * This is the single sink that every helper calls, and implementations decide how entries are
     * stored and delivered.
     */
    fun log(severity: LogzSeverity, message: String, extras: LogzExtras?)

    fun w(message: String, extras: LogzExtras? = null) {
        log(LogzSeverity.WARNING, message, extras)
    }

    fun w(tag: String, message: String, extras: LogzExtras? = null) {
        log(LogzSeverity.WARNING, "[$tag] $message", extras)
    }
}

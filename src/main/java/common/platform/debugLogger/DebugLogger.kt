/*
 * Receives log messages, each with a priority level and a tag.
 */
package common.platform.debugLogger

interface DebugLogger {
    fun log(
        priority: LogLevel,
        tag: String,
        message: String,
    )
}

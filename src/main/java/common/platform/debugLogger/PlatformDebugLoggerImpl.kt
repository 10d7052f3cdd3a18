/*
 * Writes log messages to Android's Log, mapping each LogLevel to the matching Log priority
 * constant. ASSERT messages go through Log.wtf instead of Log.println.
 */
package common.platform.debugLogger

import android.util.Log

class PlatformDebugLoggerImpl : DebugLogger {
    override fun log(priority: LogLevel, tag: String, message: String) {
        if (priority == LogLevel.ASSERT) {
            Log.wtf(tag, message)
        } else {
            Log.println(priority.toAndroidLog(), tag, message)
        }
    }
}

private fun LogLevel.toAndroidLog(): Int = when (this) {
    LogLevel.ASSERT -> Log.ASSERT
    LogLevel.ERROR -> Log.ERROR
    LogLevel.WARNING -> Log.WARN
    LogLevel.INFO -> Log.INFO
    LogLevel.DEBUG -> Log.DEBUG
    LogLevel.VERBOSE -> Log.VERBOSE
}

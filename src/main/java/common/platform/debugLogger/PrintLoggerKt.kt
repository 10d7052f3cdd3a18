/*
 * Builds one log line from the time, the level's emoji, the level name, the tag and the message,
 * joined by single spaces.
 */
package common.platform.debugLogger

internal fun logString(time: String, priority: LogLevel, tag: String, message: String): String =
    "$time ${priority.toEmoji()} ${priority.name} $tag $message"

private fun LogLevel.toEmoji() =
    when (this) {
        LogLevel.INFO -> "💁"
        LogLevel.DEBUG -> "🤖"
        LogLevel.ERROR -> "☠️"
        LogLevel.VERBOSE -> "🎙"
        LogLevel.WARNING -> "⚠️"
        LogLevel.ASSERT -> "💥"
    }

package common.platform.debugLogger

/**
 * Log priorities declared from most to least severe, which sets their comparison order.
 */
enum class LogLevel {
    ASSERT,
    ERROR,
    WARNING,
    INFO,
    DEBUG,
    VERBOSE,
}

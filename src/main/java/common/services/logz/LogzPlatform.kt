package common.services.logz

/**
 * Aggregates the dependencies required by Logz:
 * - [LogzConfig] logz configuration
 * - [LogzErrorReporter] component responsible for reporting errors to the platform
 */
data class LogzPlatform(
    val config: LogzConfig,
    val errorReporter: LogzErrorReporter
)

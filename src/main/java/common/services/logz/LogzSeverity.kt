package common.services.logz

/**
 * Enum representing different severity levels at which logs can be produced
 *
 * @property DEBUG The DEBUG severity
 * @property INFO The INFO severity
 * @property WARNING The WARNING severity
 * @property ERROR The ERROR severity
 */
enum class LogzSeverity {
    /**
     * Listed from least to most severe, DEBUG first, ERROR last.
     */
    DEBUG,
    INFO,
    WARNING,
    ERROR
}

/*
 * Settings for log handling: cache capacity and a flush interval.
 */
package common.services.logz

data class LogzConfig(
    val cacheSize: Int,
    val flushTime: Long
)

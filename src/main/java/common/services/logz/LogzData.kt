/*
 * One log entry; LogzCacheImpl keys it by id, and toJson formats its timestamp as UTC.
 */
package common.services.logz

import com.soywiz.klock.DateTime

data class LogzData(
    val id: Long,
    val severity: LogzSeverity,
    val message: String,
    val context: LogzContext,
    val extras: LogzExtras?,
    val customerId: String?,
    val timestamp: DateTime
)

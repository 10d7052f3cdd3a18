/*
 * Logcat tag that LogcatPerformanceTimer uses for its start, stop and duration messages.
 */
package ca.lorsazo.customer.performance

internal const val TAG = "LogcatPerformanceLogger"

/*
 * Converts state records to and from a formatted form T.
 */
package common.feature.orderTracker.services

interface StateRecordFormatter<T: Any> {
  fun encode(startTime: Long, orderNumber: String, records: List<StateRecord>): T
  fun decode(formatted: T): StateRecording
}

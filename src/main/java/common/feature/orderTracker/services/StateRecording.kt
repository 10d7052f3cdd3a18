/*
 * A decoded recording: its klock start time and its state records.
 */
package common.feature.orderTracker.services

import com.soywiz.klock.DateTime

data class StateRecording(
  val startTime: DateTime,
  val records: List<StateRecord>
)

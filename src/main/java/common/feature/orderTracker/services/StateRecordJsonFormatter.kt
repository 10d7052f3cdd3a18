/*
 * Implements the record formatter with kotlinx.serialization JSON, using StateRecordingJson as the
 * serialized form. The toModel and from helpers convert between that form and the model types.
 */
package common.feature.orderTracker.services

import common.di.AppScope
import common.feature.orderTracker.json.StateRecordJson
import common.feature.orderTracker.json.StateRecordingJson
import common.feature.orderTracker.json.from
import common.feature.orderTracker.json.toModel

import kotlinx.serialization.json.Json

open class StateRecordJsonFormatter(
  private val json: Json = AppScope.json
): StateRecordFormatter<String> {

  /**
   * decodeFromString throws on malformed input; the time machine catches this and replays nothing.
   */
  override fun decode(formatted: String) =
    (
      json.decodeFromString(
        deserializer = StateRecordingJson.serializer(),
        string = formatted
      )
    ).toModel()

  /**
   * orderNumber is written out, but a decoded StateRecording has no field for it.
   */
  override fun encode(startTime: Long, orderNumber: String, records: List<StateRecord>) =
    json.encodeToString(
      serializer = StateRecordingJson.serializer(),
      value = StateRecordingJson(
        startTime = startTime,
        orderNumber = orderNumber,
        records = records.map(StateRecordJson.Companion::from)
      )
    )
}

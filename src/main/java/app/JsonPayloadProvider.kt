/*
 * Contract for events that expose a JSON payload, a type and trigger data. toJsonString serializes
 * whatever forJsonPut returns, doing so again on each call.
 */
package app

import com.braze.models.IPutIntoJson
import org.json.JSONObject

interface JsonPayloadProvider : IPutIntoJson<JSONObject> {
    val jsonPayload: JSONObject
    val eventType: String
    val triggerType: EventType
    var triggerCondition: TriggerCondition

    fun setId(id: String)

    fun isEligible(): Boolean

    /**
     * Converts the object into a json string.
     */
    fun toJsonString(): String {
        return forJsonPut().toString()
    }
}

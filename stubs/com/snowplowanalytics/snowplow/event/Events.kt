// Stand-in for the Snowplow v5 tracker's events (the Snowplow tracker is served by no registry here): each event
// gives its payload, and carries the entities (context JSONs) that go with it.
package com.snowplowanalytics.snowplow.event

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

abstract class AbstractEvent {
    @JvmField
    val _entities: MutableList<SelfDescribingJson> = mutableListOf()

    val entities: MutableList<SelfDescribingJson>
        get() = _entities

    /** The event's own fields. */
    abstract val dataPayload: Map<String, Any?>

    /** The schema of a self-describing event, null for the other kinds. */
    open val schema: String? get() = null
}

class SelfDescribing(override val schema: String, val data: Map<String, Any?>) : AbstractEvent() {
    override val dataPayload: Map<String, Any?> get() = data
}

class ScreenView(val name: String, val screenId: java.util.UUID = java.util.UUID.randomUUID()) : AbstractEvent() {
    override val dataPayload: Map<String, Any?> get() = mapOf("name" to name, "id" to screenId.toString())
}

class Structured(val category: String, val action: String) : AbstractEvent() {
    var label: String? = null
    var property: String? = null
    var value: Double? = null

    override val dataPayload: Map<String, Any?>
        get() = mapOf("se_ca" to category, "se_ac" to action, "se_la" to label, "se_pr" to property, "se_va" to value)
            .filterValues { it != null }
}

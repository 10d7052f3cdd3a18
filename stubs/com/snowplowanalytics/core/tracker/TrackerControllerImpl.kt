// Stand-in for the Snowplow v5 tracker's core (the Snowplow tracker is served by no registry here). An analytics
// service: a plain stand-in that lets the code run. Events are made into payloads (with the subject's user id and
// the entities) and kept in memory, the newest MAX_KEPT; nothing is sent (no collector can be reached here).
package com.snowplowanalytics.core.tracker

import android.util.Log
import com.snowplowanalytics.snowplow.configuration.ConfigurationBundle
import com.snowplowanalytics.snowplow.controller.SubjectController
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.AbstractEvent
import com.snowplowanalytics.snowplow.tracker.LogLevel
import java.util.UUID

class Subject : SubjectController {
    override var userId: String? = null
}

class Tracker(val namespace: String, val bundle: ConfigurationBundle, val subject: Subject) {
    var userAnonymisation = false
    private val kept = ArrayDeque<Map<String, Any?>>()

    /** The payloads of the events tracked so far (the newest MAX_KEPT), oldest first. */
    val trackedPayloads: List<Map<String, Any?>>
        @Synchronized get() = kept.toList()

    @Synchronized
    fun track(event: AbstractEvent): UUID {
        val id = UUID.randomUUID()
        val payload = linkedMapOf<String, Any?>(
            "eid" to id.toString(),
            "tna" to namespace,
            "aid" to bundle.trackerConfiguration?.appId,
            "e" to event.javaClass.simpleName,
            "schema" to event.schema,
            "data" to event.dataPayload,
            "uid" to if (userAnonymisation) null else subject.userId,
            "co" to event.entities.map { it.map },
            "dtm" to System.currentTimeMillis()
        )
        kept.addLast(payload)
        while (kept.size > MAX_KEPT) kept.removeFirst()
        if (bundle.trackerConfiguration?.logLevel == LogLevel.VERBOSE) Log.v("Snowplow", payload.toString())
        return id
    }

    companion object {
        const val MAX_KEPT = 100
    }
}

class TrackerControllerImpl(val tracker: Tracker) : TrackerController {
    override val namespace: String get() = tracker.namespace
    override val subject: SubjectController get() = tracker.subject
    override var userAnonymisation: Boolean
        get() = tracker.userAnonymisation
        set(value) {
            tracker.userAnonymisation = value
        }

    override fun track(event: AbstractEvent): UUID = tracker.track(event)
}

// Stand-in for the Snowplow v5 tracker's controllers (the Snowplow tracker is served by no registry here).
package com.snowplowanalytics.snowplow.controller

import com.snowplowanalytics.snowplow.event.AbstractEvent

interface SubjectController {
    var userId: String?
}

interface TrackerController {
    val namespace: String
    val subject: SubjectController?
    var userAnonymisation: Boolean

    /** Tracks event; returns its id. */
    fun track(event: AbstractEvent): java.util.UUID
}

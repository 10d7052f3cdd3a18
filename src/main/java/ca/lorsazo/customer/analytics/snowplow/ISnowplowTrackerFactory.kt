package ca.lorsazo.customer.analytics.snowplow

import com.snowplowanalytics.snowplow.controller.TrackerController

/**
 * The [ISnowplowTrackerFactory] interface is responsible for providing an interface with which to
 * interact with Snowplow.
 */
interface ISnowplowTrackerFactory {
    /** The target Snowplow tracker used to perform Snowplow specific actions */
    val trackerController: TrackerController?
    /** Initialize Snowplow */
    fun initialize()

    /**
     * Sets user anonymisation on the default tracker; does nothing if no tracker exists yet.
     */
    fun updateCollection(anonymizeUser: Boolean)
}

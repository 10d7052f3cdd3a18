/*
 * Sends Snowplow events through the tracker from the tracker factory, attaching four global
 * context entities to each event first. trackEvent looks up the controller on every call, so a
 * tracker created after this wrapper still gets used. When no controller exists, an error is
 * logged and the event is dropped. Contexts are rebuilt for each event, so consent or user changes
 * appear on the next event sent.
 */
package ca.lorsazo.customer.services.analytics.snowplow

import ca.lorsazo.customer.analytics.snowplow.ISnowplowEventWrapper
import ca.lorsazo.customer.analytics.snowplow.ISnowplowTrackerFactory
import ca.lorsazo.customer.analytics.snowplow.context.ISnowplowGlobalContextProvider
import ca.lorsazo.customer.logging.logs.Timber
import com.snowplowanalytics.core.tracker.TrackerControllerImpl
import com.snowplowanalytics.snowplow.event.AbstractEvent
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class SnowplowEventWrapper(
  private val snowplowTrackerFactory: ISnowplowTrackerFactory,
  private val contextProvider: ISnowplowGlobalContextProvider
) : ISnowplowEventWrapper {

  private fun getSnowplowContexts(): List<SelfDescribingJson> = listOf(
    contextProvider.platformContext(),
    contextProvider.userContext(),
    contextProvider.producerContext(),
    contextProvider.cookieConsentContext()
  ).map { context ->
    val value = SelfDescribingJson(context.url)
    value.setData(context.data)
    value
  }

  override fun trackEvent(event: AbstractEvent) {
    val trackerController = snowplowTrackerFactory.trackerController
    trackerController ?: Timber.e("Could not trigger snowplow event, tracker is null")
    trackerController?.run {
      val contexts = getSnowplowContexts()
      // This mutates the caller's event, so tracking the same instance twice appends the four
      // contexts a second time.
      event.entities.addAll(contexts)
      (this as TrackerControllerImpl).tracker.track(event)
    }
  }
}

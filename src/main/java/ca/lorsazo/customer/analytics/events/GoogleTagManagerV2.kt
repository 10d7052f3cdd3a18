/*
 * Defines the sealed base for component-oriented analytics events, where eventName.value is passed
 * up as the Event name and the component and content fields describe what was interacted with.
 */
package ca.lorsazo.customer.analytics.events

import ca.lorsazo.customer.analytics.events.EventData.GtmComponentId
import ca.lorsazo.customer.analytics.events.EventData.GtmComponentName
import ca.lorsazo.customer.analytics.events.EventData.GtmComponentType
import ca.lorsazo.customer.analytics.events.EventData.GtmContentAction
import ca.lorsazo.customer.analytics.events.EventData.GtmContentCta
import ca.lorsazo.customer.analytics.events.EventData.GtmContentType
import ca.lorsazo.customer.analytics.events.EventData.GtmData
import ca.lorsazo.customer.analytics.events.EventData.GtmEventName

sealed class GoogleTagManagerV2 (
  val eventName: GtmEventName,
  val componentName: GtmComponentName,
  val componentType: GtmComponentType,
  val componentId: GtmComponentId,
  val contentType: GtmContentType,
  val contentAction: GtmContentAction,
  val contentCta: GtmContentCta,
  val data: GtmData? = null
) : Event(name = eventName.value) {
}

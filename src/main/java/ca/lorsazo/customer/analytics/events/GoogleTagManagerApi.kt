/*
 * Declares the shared base for API-call analytics events: a subclass carries an event value, which
 * also becomes the Event name, plus the API name and action and optional conversation id and error
 * details.
 */
package ca.lorsazo.customer.analytics.events

import ca.lorsazo.customer.analytics.events.EventData.GtmApiAction
import ca.lorsazo.customer.analytics.events.EventData.GtmApiConversationId
import ca.lorsazo.customer.analytics.events.EventData.GtmApiErrorCode
import ca.lorsazo.customer.analytics.events.EventData.GtmApiEvent
import ca.lorsazo.customer.analytics.events.EventData.GtmApiMessage
import ca.lorsazo.customer.analytics.events.EventData.GtmApiName

sealed class GoogleTagManagerApi(
  val event: GtmApiEvent,
  val api_conversationId: GtmApiConversationId?,
  val api_name: GtmApiName,
  val api_action: GtmApiAction,
  val error_code: GtmApiErrorCode?,
  val error_message: GtmApiMessage?,
) : Event(name = event.value) {

}

/*
 * Groups menu-item analytics events under GoogleTagManager with a fixed "engagement" category;
 * each subtype supplies only an action and label, while the event name defaults to "basket_add".
 */
package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.analytics.events.EventData.GtmAction
import ca.lorsazo.customer.analytics.events.EventData.GtmCategory
import ca.lorsazo.customer.analytics.events.EventData.GtmData
import ca.lorsazo.customer.analytics.events.EventData.GtmEventName
import ca.lorsazo.customer.analytics.events.EventData.GtmLabel

sealed class MenuItemEvents(
  event: GtmAction,
  label: Option<GtmLabel> = None,
  eventName: String = GtmEventName("basket_add").value,
  data: GtmData? = null
) :
  GoogleTagManager(
    category = GtmCategory("engagement"),
    action = event,
    label = label,
    eventName = eventName,
    data = data
  ) {

  /**
   * The restaurant id becomes the label, wrapped in Some, while the action is "add_to_cart" and
   * the event name stays at the "basket_add" default.
   */
  data class AddToCartClicked(val restaurantId: String) :
    MenuItemEvents(
      GtmAction("add_to_cart"),
      label = Some(GtmLabel(restaurantId))
    )

  data object CartUpdated : MenuItemEvents(
    event = GtmAction("basket_add"),
    label = Some(GtmLabel("success"))
  )
}

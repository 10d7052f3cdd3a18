/*
 * Singleton engagement event sent for a click on the view-all categories icon, with a fixed action
 * and label.
 */
package ca.lorsazo.customer.analytics.events

import arrow.core.Some
import ca.lorsazo.customer.analytics.events.EventData.GtmAction
import ca.lorsazo.customer.analytics.events.EventData.GtmLabel

object ViewAllCategoriesIconClicked : GoogleTagManager.Engagement(
  action = GtmAction("click"),
  label = Some(GtmLabel("viewall_categories_buton/icon"))
)

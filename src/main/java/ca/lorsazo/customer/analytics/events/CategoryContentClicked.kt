/*
 * Builds a menu category select event whose label joins the category id and level, so id "42" at
 * level 2 gives "42_level2", and whose parameters carry the component's id.
 */
package ca.lorsazo.customer.analytics.events

import arrow.core.toOption

data class CategoryContentClicked(
    val categoryId: String,
    val level: Int,
    val component: CategoryComponent,
): GoogleTagManager(
    category = EventData.GtmCategory("menuCategory"),
    action = EventData.GtmAction("select"),
    label = EventData.GtmLabel("${categoryId}_level$level").toOption(),
    data = EventData.GtmData(mapOf("component_id" to component.id), title = "parameters")
)

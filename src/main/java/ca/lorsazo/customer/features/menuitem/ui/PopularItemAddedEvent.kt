package ca.lorsazo.customer.features.menuitem.ui

import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.GoogleTagManager

import common.feature.menuitem.state.MenuItemState

/**
 * Builds the popular-item-added engagement event from the state's id alone.
 */
internal object PopularItemAddedEvent : (MenuItemState) -> Event {
    override operator fun invoke(state: MenuItemState): Event = GoogleTagManager.Engagement.PopularItemAdded(state.id)
}

/*
 * Maps any Unit event to the ContentState.Refreshing value, ignoring the input.
 */
package ca.lorsazo.customer.features.profile.ui

import kotlin.Unit

internal object RefreshingStateSelector : (Unit) -> ContentState.Refreshing {
    override fun invoke(unit: Unit): ContentState.Refreshing {
        return ContentState.Refreshing
    }
}

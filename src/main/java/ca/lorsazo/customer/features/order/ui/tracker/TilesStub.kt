/*
 * Immutable state for the tiles: optional time text, message text, left and right arrow
 * visibility, cancel button visibility, and currentIndex out of totalItems.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import arrow.core.None
import arrow.core.Option
import common.model.RichText

data class TilesStub(
    val timeText: Option<List<RichText>> = None,
    val messageText: List<RichText>,
    val leftArrowVisible: Boolean,
    val rightArrowVisible: Boolean,
    val cancelButtonVisible: Boolean = false,
    val totalItems: Int,
    val currentIndex: Int
)

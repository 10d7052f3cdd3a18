/*
 * Immutable display state for paged tiles: optional time text, rich message text, arrow and cancel
 * visibility, and currentIndex within totalItems.
 */
package ca.lorsazo.customer.features.order.ui

import arrow.core.None
import arrow.core.Option
import common.model.RichText

data class TilesStub(
    val timeText: Option<String> = None,
    val messageText: List<RichText>,
    val leftArrowVisible: Boolean,
    val rightArrowVisible: Boolean,
    val cancelButtonVisible: Boolean = false,
    val totalItems: Int,
    val currentIndex: Int
)

/*
 * Holds the courier chat widget states: UpdateCourierChatWidget carries a channel status, while
 * ShowErrorDialog and CourierChatUnavailable carry no data.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatChannelStatusTypes

sealed class OrderTrackerCourierChatViewState {
    data class UpdateCourierChatWidget(val status: CourierChatChannelStatusTypes): OrderTrackerCourierChatViewState()
    object ShowErrorDialog : OrderTrackerCourierChatViewState()
    object CourierChatUnavailable : OrderTrackerCourierChatViewState()
}

/*
 * Callbacks that report order tracker screen events, covering screen creation, sharing, chat
 * actions and dialog visibility.
 */
package ca.lorsazo.customer.order.tracker.concrete.delegates

interface IOrderTrackerAnalyticsDelegate {
    fun onOrderTrackerScreenCreated()
    fun trackOrderShareButtonClicked()
    fun trackNewChatBannerClicked(orderNumber: Int)
    fun trackChatClicked(orderNumber: Int)
    fun trackChatGenericError(orderNumber: Int)
    fun trackChatUnavailable(orderNumber: Int)
    fun trackCustomerInitiatedChat(orderNumber: Int)
    /**
     * Dialog events name the order by a string id, while the chat events take an integer order
     * number.
     */
    fun onMPPDialogDismissed(orderId: String)
    fun onMPPDialogDisplayed(orderId: String)
    fun trackOTRaf()
}

/*
 * Callback read side for courier chat: eligibility flag, nullable courier name, new-message
 * signal.
 */
package common.feature.orderTracker.view

interface OrderTrackerCourierChatViewModelExternal {

    fun deliveryConditionsMetForChatFeature(callback: (Boolean) -> Unit)

    fun courierName(callback: (String?) -> Unit)

    fun courierChatNewMessageAction(callback: () -> Unit)
}

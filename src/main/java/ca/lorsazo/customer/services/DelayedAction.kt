/*
 * Sealed hierarchy of actions, split into a notification branch and a deep link branch so that a
 * when over either branch can be exhaustive.
 */
package ca.lorsazo.customer.services

sealed class DelayedAction {

    sealed class NotificationAction: DelayedAction() {
        data class OrderTracker(val orderNumber: Int) : NotificationAction()
        /**
         * Test extends DelayedAction directly rather than NotificationAction, so a when over
         * NotificationAction does not include it.
         */
        object Test: DelayedAction()
    }

    sealed class DeepLinkAction : DelayedAction() {
        sealed class ShortcutNavigation : DeepLinkAction() {
            object YourAccount : ShortcutNavigation()
            object OrderHistory : ShortcutNavigation()
        }

        data class Search(val query: String) : DeepLinkAction()
        data class ReferFriend(val code: String) : DeepLinkAction()
        data class CuisineDetail(val cuisineName: String) : DeepLinkAction()

        object FreeDeliveryAction : DeepLinkAction()
        object PickupAction : DeepLinkAction()

        /**
         * accountRequired is fixed for each screen: true for ReferFriendScreen and false for
         * Cuisines.
         */
        sealed class View(val accountRequired: Boolean) : DeepLinkAction() {
            object ReferFriendScreen : View(true)
            object Cuisines : View(false)
        }

        /**
         * The fallback value that DeepLinksImpl.getAction returns when no usable link is found,
         * used instead of null.
         */
        object None : DeepLinkAction()
    }
}

/*
 * Models deferred actions as a sealed hierarchy with notification-triggered and deep-link
 * branches, so a `when` over these classes can be checked for exhaustiveness. Cases carrying data
 * are data classes with value equality; cases without data are singletons.
 */
package ca.lorsazo.customer.services.utilities

import ca.lorsazo.customer.features.search.model.SearchType

sealed class DelayedAction {

    sealed class NotificationAction : DelayedAction() {
        data class OrderTracker(val orderNumber: Int) : NotificationAction()

        object Test : DelayedAction()
    }

    sealed class DeepLinkAction : DelayedAction() {

        /**
         * Each View screen fixes its accountRequired flag: ReferFriendScreen passes true and
         * Cuisines passes false.
         */
        sealed class View(val accountRequired: Boolean) : DeepLinkAction() {
            object ReferFriendScreen : View(true)
            object Cuisines : View(false)
        }

        object Rewards : DeepLinkAction()

        object GiftCards : DeepLinkAction()

        data class Search(val query: String, val type: SearchType) : DeepLinkAction()

        data class ReferFriend(val code: String) : DeepLinkAction()

        data class CuisineDetail(val cuisineName: String) : DeepLinkAction()

        object PickupAction : DeepLinkAction()

        object FreeDeliveryAction : DeepLinkAction()

        /**
         * Groups the two shortcut targets, so code can match either one with a single branch.
         */
        sealed class ShortcutNavigation : DeepLinkAction() {
            object YourAccount : ShortcutNavigation()
            object OrderHistory : ShortcutNavigation()
        }

        object Profile : DeepLinkAction()

        object AccountSettings : DeepLinkAction()

        object None : DeepLinkAction()
    }
}

/*
 * Defines a closed hierarchy of actions that QueuedActions holds for later: deep link actions and
 * notification actions. Each is either a data class carrying its arguments or a singleton object.
 * Because the classes are sealed, a `when` over them can be checked for exhaustiveness.
 */
package ca.lorsazo.customer.services.deeplink

import ca.lorsazo.customer.features.search.model.SearchType

sealed class DelayedAction {

    sealed class DeepLinkAction : DelayedAction() {
        data class Search(val query: String, val type: SearchType) : DeepLinkAction()
        data class Partnerships(val partnerId: String) : DeepLinkAction()
        data class CuisineDetail(val cuisineName: String) : DeepLinkAction()

        object FreeDeliveryAction : DeepLinkAction()
        object PickupAction : DeepLinkAction()

        data class ReferFriend(val code:String): DeepLinkAction()

        /**
         * Each screen-view subtype sets accountRequired in its constructor call: Cuisines passes
         * false, and ReferFriendScreen passes true.
         */
        sealed class View(val accountRequired: Boolean) : DeepLinkAction() {
            object Cuisines : View(accountRequired = false)
            object ReferFriendScreen: View(accountRequired = true)
        }

        sealed class ShortcutNavigation : DeepLinkAction() {
            object YourAccount : ShortcutNavigation()
            object OrderHistory : ShortcutNavigation()
        }

        /**
         * This None is an ordinary DeepLinkAction subtype, distinct from the arrow None that the
         * queue uses to mean nothing is pending.
         */
        object None: DeepLinkAction()

        object Profile : DeepLinkAction()
        object Rewards : DeepLinkAction()
        object GiftCards : DeepLinkAction()

        object AccountSettings : DeepLinkAction()

        data class SkipPayActivationDeepLinkAction(val recipientId: String, val inviteId: String): DeepLinkAction()
        object SkipPayActivationPostLoginAction : DeepLinkAction()
    }

    sealed class NotificationAction : DelayedAction() {
        data class OrderTracker(val orderNumber: Int) : NotificationAction()
        object Test : DelayedAction()
    }
}

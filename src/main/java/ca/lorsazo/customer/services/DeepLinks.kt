/*
 * Defines how an app launch is turned into a DelayedAction.DeepLinkAction and an optional referral
 * code. The companion maps parsed DeepLink values onto those actions as an arrow Option, so an
 * unknown or null link gives None and callers can chain fallbacks.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import arrow.core.Try
import arrow.core.some
import common.model.DeepLink
import java.net.URI

interface DeepLinks {
    enum class QueryParam(val key:String){
        SEARCH("search"),
    }

    fun getAction(): DelayedAction.DeepLinkAction
    fun getReferralCode(): Option<String>

    companion object {
        // URI.create throws on a malformed string; Try turns that into None instead of letting it
        // propagate.
        fun toURI(url: String): Option<URI> = Try { URI.create(url) }.toOption()

        // A null link, or any variant not listed, falls to else and gives None; for example
        // Referral("abc") becomes ReferFriend("abc").
        fun getDeepLinkActionFromDeepLink(deepLink: DeepLink?): Option<DelayedAction.DeepLinkAction> =
            when (deepLink) {
                is DeepLink.Search -> DelayedAction.DeepLinkAction.Search(deepLink.query).some()
                DeepLink.Refer -> DelayedAction.DeepLinkAction.View.ReferFriendScreen.some()
                DeepLink.FreeDelivery -> DelayedAction.DeepLinkAction.FreeDeliveryAction.some()
                DeepLink.Cuisines -> DelayedAction.DeepLinkAction.View.Cuisines.some()
                is DeepLink.Referral -> DelayedAction.DeepLinkAction.ReferFriend(deepLink.code).some()
                DeepLink.Pickup -> DelayedAction.DeepLinkAction.PickupAction.some()
                is DeepLink.CuisineDetail -> DelayedAction.DeepLinkAction.CuisineDetail(deepLink.cuisineName).some()
                else -> None
            }
    }
}

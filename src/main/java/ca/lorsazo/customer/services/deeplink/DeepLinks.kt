/*
 * Declares the deep-link service contract and shared helpers that turn parsed deep links into
 * delayed app actions. Implementations track links, expose the current action and derive a
 * referral code from it. The companion maps each supported DeepLink subtype to a
 * DelayedAction.DeepLinkAction, wrapping it in Option so unsupported links give None, and converts
 * strings to URIs without throwing.
 */
package ca.lorsazo.customer.services.deeplink

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.features.search.model.SearchType

import common.model.DeepLink

import java.net.URI

interface DeepLinks {

    fun trackDeepLink()

    fun getReferralCode(): Option<String>

    public fun getAction(): DelayedAction.DeepLinkAction

    enum class QueryParam(
        val key: String,
    ) {
        SEARCH("search"),
    }

    companion object {

        @Suppress("NestedBlockDepth", "ComplexMethod")
        fun getDeepLinkActionFromDeepLink(deepLink: DeepLink): Option<DelayedAction.DeepLinkAction> {
            // The three search links share one action type and differ only by SearchType: Search
            // becomes BASIC, ItemSearch becomes ITEM and RestaurantSearch becomes RESTAURANT. Any
            // DeepLink subtype not listed here falls through to None.
            val deepLinkAction = when (deepLink) {
                is DeepLink.Search -> Some(DelayedAction.DeepLinkAction.Search(deepLink.query, SearchType.BASIC))
                is DeepLink.ItemSearch -> Some(DelayedAction.DeepLinkAction.Search(deepLink.query, SearchType.ITEM))
                is DeepLink.RestaurantSearch -> Some(DelayedAction.DeepLinkAction.Search(deepLink.query, SearchType.RESTAURANT))
                is DeepLink.Refer -> Some(DelayedAction.DeepLinkAction.View.ReferFriendScreen)
                is DeepLink.FreeDelivery -> Some(DelayedAction.DeepLinkAction.FreeDeliveryAction)
                is DeepLink.Cuisines -> Some(DelayedAction.DeepLinkAction.View.Cuisines)
                is DeepLink.Referral -> Some(DelayedAction.DeepLinkAction.ReferFriend(deepLink.code))
                is DeepLink.Pickup -> Some(DelayedAction.DeepLinkAction.PickupAction)
                is DeepLink.CuisineDetail -> Some(DelayedAction.DeepLinkAction.CuisineDetail(deepLink.cuisineName))
                is DeepLink.Profile -> Some(DelayedAction.DeepLinkAction.Profile)
                is DeepLink.Rewards -> Some(DelayedAction.DeepLinkAction.Rewards)
                is DeepLink.GiftCards -> Some(DelayedAction.DeepLinkAction.GiftCards)
                is DeepLink.Settings -> Some(DelayedAction.DeepLinkAction.AccountSettings)
                is DeepLink.Orders -> Some(DelayedAction.DeepLinkAction.ShortcutNavigation.OrderHistory)
                is DeepLink.SkipPayActivation -> Some(DelayedAction.DeepLinkAction.SkipPayActivationDeepLinkAction(deepLink.recipientId, deepLink.inviteId))
                is DeepLink.Partnerships -> Some(DelayedAction.DeepLinkAction.Partnerships(deepLink.partnerId))
                else -> None
            }
            return deepLinkAction
        }

        fun toURI(url: String): Option<URI> {
            // Any Throwable from URI.create, for example on a malformed string, is caught and
            // becomes None instead of propagating; a parseable string gives Some holding the URI.
            val either: Either<Throwable, URI> = try {
                Either.Right(URI.create(url))
            } catch (e: Throwable) {
                Either.Left(e)
            }
            return either.toOption()
        }
    }
}

/*
 * Declares the deep-link contract, which is the pending action plus any referral code. Its
 * companion holds shared helpers. The mapper turns a parsed DeepLink into a
 * DelayedAction.DeepLinkAction. toURI parses a string into a URI without throwing. Implementations
 * parse incoming data first and then pass the result through the mapper.
 */
package ca.lorsazo.customer.services.utilities

import arrow.core.Either
import common.extensions.catch
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.search.model.SearchType
import common.model.DeepLink
import java.net.URI

interface DeepLinks {
    val action: DelayedAction.DeepLinkAction
    val referralCode: Option<String>

    companion object {
        // The three search links map to the same Search action and differ only in SearchType. The
        // other listed types map to fixed actions, some of which carry a payload. Refer opens the
        // referral screen, while Referral carries a code that DeepLinksImpl.referralCode reads
        // back. Any DeepLink type not listed gives None, which lets callers fall back.
        fun getDeepLinkActionFromDeepLink(deepLink: DeepLink): Option<DelayedAction.DeepLinkAction> =
            when (deepLink) {
                is DeepLink.Search ->
                    Some(
                        DelayedAction.DeepLinkAction.Search(
                            deepLink.query,
                            SearchType.BASIC
                        )
                    )
                is DeepLink.RestaurantSearch ->
                    Some(
                        DelayedAction.DeepLinkAction.Search(
                            deepLink.query,
                            SearchType.RESTAURANT
                        )
                    )
                is DeepLink.ItemSearch ->
                    Some(
                        DelayedAction.DeepLinkAction.Search(
                            deepLink.query,
                            SearchType.ITEM
                        )
                    )
                is DeepLink.Cuisines -> Some(DelayedAction.DeepLinkAction.View.Cuisines)
                is DeepLink.FreeDelivery -> Some(
                    DelayedAction.DeepLinkAction.FreeDeliveryAction
                )
                is DeepLink.Pickup -> Some(DelayedAction.DeepLinkAction.PickupAction)
                is DeepLink.Refer -> Some(DelayedAction.DeepLinkAction.View.ReferFriendScreen)
                is DeepLink.CuisineDetail -> Some(
                    DelayedAction.DeepLinkAction.CuisineDetail(deepLink.cuisineName)
                )
                is DeepLink.Referral -> Some(DelayedAction.DeepLinkAction.ReferFriend(deepLink.code))
                is DeepLink.Profile -> Some(DelayedAction.DeepLinkAction.Profile)
                is DeepLink.Rewards -> Some(DelayedAction.DeepLinkAction.Rewards)
                is DeepLink.GiftCards -> Some(DelayedAction.DeepLinkAction.GiftCards)
                is DeepLink.Settings -> Some(DelayedAction.DeepLinkAction.AccountSettings)
                else -> None
            }

        // URI.create throws on invalid syntax. Either.catch turns that into Left and toOption
        // turns it into None, so "a b", with its illegal space, gives None.
        fun toURI(url: String): Option<URI> =
            Either.catch { URI.create(url) }.toOption()
    }

    /**
     * Query parameter names paired with their literal keys.
     */
    enum class QueryParam(val key: String) {
        SEARCH("search")
    }
}

/*
 * Each deep-link target is one subtype of this sealed class, so a when over DeepLink can be
 * exhaustive; targets without data are singleton objects, while those carrying ids, codes or
 * queries are data classes compared by value.
 */
package common.model

/**
 * Destinations that the app can be opened at from a deep link.
 */
sealed class DeepLink {

    object Home: DeepLink()

    data class Partnerships(val partnerId: String): DeepLink()

    object Refer: DeepLink()

    data class Referral(val code: String): DeepLink()

    object Settings: DeepLink()

    object Profile: DeepLink()

    object Cuisines: DeepLink()

    data class CuisineDetail(val cuisineName: String): DeepLink()

    object Orders: DeepLink()

    object Pickup: DeepLink()

    object Rewards: DeepLink()

    object FreeDelivery: DeepLink()

    /**
     * A null code opens gift cards with nothing to redeem.
     */
    data class GiftCards(val codeToRedeem: String? = null): DeepLink()

    data class SkipPayActivation(
        val recipientId: String,
        val inviteId: String
    ): DeepLink()

    data class RestaurantSearch(val query: String): DeepLink()

    data class ItemSearch(val query: String): DeepLink()

    data class Search(val query: String): DeepLink()

}

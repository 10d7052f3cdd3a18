/*
 * Maps URL strings to DeepLink values for the current environment. parse accepts two kinds of URL:
 * one using the app's own scheme, where the URL host counts as the first route segment, or one
 * whose host is the environment's host or a subdomain of it. parseIgnoringDomain skips both of
 * those checks. Both pass path segments and query parameters to a private router, which drops a
 * leading locale segment and dispatches on the first segment to helpers that check segment counts
 * and fall back to Home, Cuisines, GiftCards(null) or null.
 */
package common.services

import common.model.DeepLink
import common.model.SupportedLocale
import common.model.Url

class DeepLinkParserImpl(
    val environment: Environment
) : DeepLinkParser {

    private val schemes: List<String> = listOf("mealapp")

    /**
     * Only the host for the configured environment is accepted. The when is an expression covering
     * every EnvironmentType, so a new type needs a host here before it compiles.
     */
    private fun host(environmentType: EnvironmentType): String {
        return when(environmentType) {
            EnvironmentType.DEVELOPMENT -> "dev.mealapp.example"
            EnvironmentType.STAGING -> "staging.mealapp.example"
            EnvironmentType.PRODUCTION -> "mealapp.example"
        }
    }

    override fun parse(urlString: String): DeepLink? {
        // A URL that fails to parse, or whose host matches neither rule, gives null.
        return Url.Companion.parse(urlString).map { url ->
            val host = host(environment.type)
            when {
                // For the app scheme the host is itself a route segment, placed before the path
                // segments.
                url.scheme in schemes -> parse(listOf(url.host) + url.normalizedPath, url.query)
                url.host == host || url.host.endsWith(".$host") -> parse(url.normalizedPath, url.query)
                else -> null
            }
        }.getOrNull()
    }

    override fun parseIgnoringDomain(urlString: String): DeepLink? {
        // The scheme and host are not checked, so any domain routes on its path alone; for
        // app-scheme URLs the host is not added as a segment.
        return Url.Companion.parse(urlString).map { url ->
            parse(url.normalizedPath, url.query)
        }.getOrNull()
    }

    private fun parse(
        components: List<String>,
        parameters: Map<String, List<String>>
    ): DeepLink? {
        // A first segment equal to a supported locale's language is dropped, so a localized link
        // routes like the unlocalized one.
        val path =
            if (SupportedLocale.values().map { it.language }.contains(components.firstOrNull())) {
                components.drop(1)
            } else {
                components
            }

        // An empty path, such as a bare domain, opens Home.
        return when (path.firstOrNull()) {
            null -> DeepLink.Home

            "brands" -> path.drop(1).firstOrNull()?.let { DeepLink.RestaurantSearch(it) }

            "city-brands" -> parseCityBrand(remainder = path.drop(1))

            "city-area-brand" -> parseCityAreaBrand(remainder = path.drop(1))

            "cuisines" -> path.drop(1).let {
                // Exactly two segments after cuisines give a detail for the first of them; any
                // other count opens the cuisine list.
                when (it.size) {
                    2 -> DeepLink.CuisineDetail(it.first())
                    else -> DeepLink.Cuisines
                }
            }

            "cities" -> DeepLink.Home

            "city-cuisines" -> parseCityCuisine(remainder = path.drop(1))

            "city-area-cuisine" -> parseCityAreaCuisine(remainder = path.drop(1))

            "city-area" -> DeepLink.Home

            "gift-cards" -> parseGiftCardsPath(components = path.drop(1))

            "refer" -> DeepLink.Refer

            "search" -> path.drop(1).let {
                when (it.size) {
                    // With one or two segments, the last one is the search term: /search/pizza and
                    // /search/x/pizza both search pizza. No segments, or more than two, opens
                    // Home.
                    1, 2 -> DeepLink.Search(it.last())
                    else -> DeepLink.Home
                }
            }

            "r" -> path.drop(1).firstOrNull()?.let { DeepLink.Referral(it) }

            "skip-pay" -> parseSkipPayPath(components = path.drop(1))

            "partnerships" -> parsePartnerships(components = path.drop(1))

            "user" -> parseUserPath(components = path.drop(1))

            else -> parseCityBased(path.drop(1), parameters)
        }
    }

    /**
     * This is reached for any unrecognized first segment, which is skipped without being checked;
     * /anything/cuisines/thai gives CuisineDetail(thai). items and restaurants take the first
     * search query value and open Home when it is absent. An unknown second segment gives null.
     */
    private fun parseCityBased(remainder: List<String>, parameters: Map<String, List<String>>):DeepLink? {
        return when (remainder.firstOrNull()) {
            "items" -> parameters["search"]?.firstOrNull()?.let { DeepLink.ItemSearch(it) } ?: DeepLink.Home
            "restaurants" -> parameters["search"]?.firstOrNull()?.let { DeepLink.RestaurantSearch(it) } ?: DeepLink.Home
            "cuisines" -> {
                if (remainder.size == 2) {
                    DeepLink.CuisineDetail(remainder.last())
                } else {
                    DeepLink.Cuisines
                }
            }
            "free-delivery-offers" -> DeepLink.FreeDelivery
            "pickup-offers" -> DeepLink.Pickup
            else -> null
        }
    }

    private fun parseCityAreaCuisine(remainder: List<String>): DeepLink {
        // Exactly three segments after the route select the cuisine named by the last one; other
        // counts fall back to Cuisines.
        return if (remainder.size != 3) {
            DeepLink.Cuisines
        } else {
            DeepLink.CuisineDetail(remainder.last())
        }
    }

    private fun parseCityAreaBrand(remainder: List<String>): DeepLink {
        // This uses the same three-segment rule, but the last segment starts a restaurant search;
        // other counts still fall back to Cuisines.
        return if (remainder.size != 3) {
            DeepLink.Cuisines
        } else {
            DeepLink.RestaurantSearch(remainder.last())
        }
    }

    private fun parseCityCuisine(remainder: List<String>):DeepLink {
        return if (remainder.size != 2) {
            DeepLink.Cuisines
        } else {
            DeepLink.CuisineDetail(remainder.last())
        }
    }

    private fun parseCityBrand(remainder: List<String>):DeepLink {
        return if (remainder.size != 2) {
            DeepLink.Cuisines
        } else {
            DeepLink.RestaurantSearch(remainder.last())
        }
    }

    /**
     * The first segment must be settings or account, otherwise Home. The rest is matched as one
     * joined string: /user/account/orders gives Orders, /user/settings/account/profile gives
     * Settings, and /user/orders gives Home.
     */
    private fun parseUserPath(components: List<String>):DeepLink {
        val remainder = components.drop(1)

        if (shouldRedirectToHome(components.firstOrNull()))
            return DeepLink.Home

        return when (remainder.joinToString("/")) {
            "orders" -> DeepLink.Orders
            "account" -> DeepLink.Profile
            "gift-cards" -> DeepLink.GiftCards(null)
            "account/profile" -> DeepLink.Settings
            "account/rewards" -> DeepLink.Rewards
            "account/challenges" -> DeepLink.Rewards
            else -> DeepLink.Home
        }
    }
    private fun shouldRedirectToHome(firstRemainderComponent: String?): Boolean {
        return firstRemainderComponent !in listOf("settings", "account")
    }

    private fun parsePartnerships(components: List<String>):DeepLink? {
        return components.firstOrNull()?.let {
            DeepLink.Partnerships(it)
        }
    }

    private fun parseGiftCardsPath(components: List<String>):DeepLink {
        run {
            val remainder = components.drop(1)
            return when (components.firstOrNull()) {
                "redeem" -> {
                    // Only redeem followed by exactly one code carries that code; anything else
                    // opens gift cards without a code.
                    if (remainder.size == 1) {
                        DeepLink.GiftCards(remainder.first())
                    } else {
                        DeepLink.GiftCards(null)
                    }
                }
                else -> DeepLink.GiftCards(null)
            }
        }
    }

    private fun parseSkipPayPath(components: List<String>):DeepLink? {
        run {
            val remainder = components.drop(1)
            when (components.firstOrNull()) {
                "accept-invite" -> {
                    // Both fields come from the first and last segments, so a single segment fills
                    // both: /skip-pay/accept-invite/abc gives (abc, abc).
                    if (remainder.size == 1 || remainder.size == 2) {
                        return DeepLink.SkipPayActivation(
                            remainder.first(),
                            remainder.last()
                        )
                    }
                    return null
                }
                else -> return null
            }
        }
    }
}

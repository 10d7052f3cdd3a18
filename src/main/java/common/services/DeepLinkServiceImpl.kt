/*
 * Turns a URL string into a DeepLink, or null when it is malformed or unrecognised. parseDeepLink
 * splits the path into decoded, non-empty segments and picks the route source by scheme and host.
 * parse then strips a locale prefix and matches a fixed first segment; any other first segment is
 * treated as a city, and the rest goes to parseCityBased.
 */
package common.services

import common.model.DeepLink
import common.model.SupportedLocale
import io.ktor.http.Parameters
import io.ktor.http.URLParserException
import io.ktor.http.Url
import io.ktor.http.decodeURLQueryComponent

class DeepLinkServiceImpl(
    private val associatedProtocols: List<String>,
    private val domain: String,
) : DeepLinkService {

    override fun parseDeepLink(urlString: String, enforceDomain: Boolean): DeepLink? {
        val url = try {
            Url(urlString)
        } catch (exception: URLParserException) {
            // Malformed input yields null instead of throwing.
            return null
        }

        // Split the path into non-empty, decoded segments
        val pathSegments = url.encodedPath.split("/")
            .filter { it.isNotEmpty() }
            .map { it.decodeURLQueryComponent() }

        when {
            associatedProtocols.contains(url.protocol.name) -> {
                val components = listOf(url.host) + pathSegments
                return parse(components, url.parameters)
            }
            // Accepts the domain itself or any subdomain of it; with enforceDomain false, any host
            // is accepted.
            url.host == domain || url.host.endsWith(".$domain") || !enforceDomain -> {
                return parse(pathSegments, url.parameters)
            }
            else -> return null
        }
    }

    internal fun parse(components: List<String>, parameters: Parameters): DeepLink? {
        // Exclude the locale prefix if present
        if (SupportedLocale.values().any { it.language == components.firstOrNull() }) {
            return parse(components.drop(1), parameters)
        }

        // An empty custom-scheme host gives an empty first component, and no components gives
        // null; both map to Home. r with no code gives null.
        return when (val first = components.firstOrNull()) {
            "refer" -> DeepLink.Refer
            "r" -> components.drop(1).firstOrNull()?.let { DeepLink.Referral(it) }
            "", "/", null -> DeepLink.Home
            else -> when (first) {
                "search" -> components.drop(1).let { subcomponents ->
                    when (subcomponents.size) {
                        // /search/{term} or /search/{term}/{extra}: the last segment is the term
                        1, 2 -> DeepLink.Search(subcomponents.last())
                        else -> DeepLink.Home
                    }
                }
                else -> parseCityBased(components.drop(1), parameters)
            }
        }
    }

    /**
     * Gets the components after the city segment, e.g. /{city}/cuisines/thai arrives as [cuisines,
     * thai] and gives CuisineDetail(thai).
     */
    private fun parseCityBased(components: List<String>, parameters: Parameters): DeepLink? = when (components.firstOrNull()) {
        "restaurants" -> parameters["search"]?.let { DeepLink.Search(it) } ?: DeepLink.Home
        "cuisines" -> when (components.size) {
            2 -> DeepLink.CuisineDetail(components.last())
            else -> DeepLink.Cuisines
        }
        "free-delivery-offers" -> DeepLink.FreeDelivery
        "pickup-offers" -> DeepLink.Pickup
        else -> null
    }

}

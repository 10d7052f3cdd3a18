/*
 * Declares turning a URL string into a DeepLink, or null when the URL is not recognized.
 */
package common.services

import common.model.DeepLink

interface DeepLinkParser {
    fun parse(urlString: String): DeepLink?
    fun parseIgnoringDomain(urlString: String): DeepLink?
}

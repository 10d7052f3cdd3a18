/*
 * Contract for turning a URL string into an optional DeepLink.
 */
package common.services

import common.model.DeepLink

interface DeepLinkService {

    fun parseDeepLink(urlString: String, enforceDomain: Boolean = true): DeepLink?

}

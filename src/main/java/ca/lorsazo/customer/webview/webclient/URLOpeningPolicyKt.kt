/*
 * Decides by host whether a URL should leave the web view. Only OpenInBrowser can say yes, and
 * only for hosts outside both its exceptions and the accepted domains.
 */
@file:JvmName("URLOpeningPolicyKt")

package ca.lorsazo.customer.webview.webclient

import android.net.Uri

private fun isHostInDomain(url: String, domain: String): Boolean {
    // A URL without a host belongs to no domain, so it counts as external.
    val host = Uri.parse(url).host ?: return false
    // A dot is required before a suffix: "a.delivery.example" matches "delivery.example", but
    // "xdelivery.example" does not.
    return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
}

fun isExternalDomain(url: String): Boolean {
    val acceptedDomains = listOf("delivery.example", "delivery-ca.example")
    val isAcceptedDomain = acceptedDomains.any {
        isHostInDomain(url, it)
    }

    return isAcceptedDomain.not()
}

fun shouldOverrideUrlLoading(urlOpeningPolicy: URLOpeningPolicy, url: String): Boolean {
    return when (urlOpeningPolicy) {
        URLOpeningPolicy.OpenInApp -> false
        is URLOpeningPolicy.OpenInBrowser -> {
            val isIgnoredURL = urlOpeningPolicy.exceptionDomain.any {
                isHostInDomain(url, it)
            }
            if (isIgnoredURL) {
                false
            } else {
                isExternalDomain(url)
            }
        }
    }
}

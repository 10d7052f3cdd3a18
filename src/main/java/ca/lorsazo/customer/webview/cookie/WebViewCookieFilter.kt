/*
 * Keeps only user-consented cookies for one URL in the WebView store.
 */
package ca.lorsazo.customer.webview.cookie

import android.webkit.CookieManager

import ca.lorsazo.customer.webview.provider.ICookiePolicyProvider

class WebViewCookieFilter(
  private val allowedCookiesProvider: ICookiePolicyProvider,
  private val cookieManager: CookieManager
) : IWebViewCookieFilter {

  override fun filterCookiesByURL(url: String?) {

    // A null header gives an empty list, and each name is the text before '='.
    val allowedCookies = cookieManager.getCookie(url)?.split(";").orEmpty().filter {
      val key = it.substringBefore("=").trim()
      allowedCookiesProvider.doesCookieHasUserConsent(key)
    }

    // Clears cookies for every site, then re-sets the kept ones on this URL.
    cookieManager.removeAllCookies(null)
    allowedCookies.forEach { cookieManager.setCookie(url, it.trim()) }
  }

}

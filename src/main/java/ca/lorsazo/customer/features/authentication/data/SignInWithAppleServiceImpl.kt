/*
 * Builds the Apple authorization request from an AppleConfiguration and pairs the request URI with
 * a freshly generated state value, so the later redirect response can be matched to the request
 * that produced it.
 */
package ca.lorsazo.customer.features.authentication.data

import android.net.Uri
import java.util.UUID

class SignInWithAppleServiceImpl(val configuration: AppleConfiguration) : SignInWithAppleService {
    override fun getAppleParams(): AppleParams {
      // Each call makes a new UUID, so every AppleParams carries a different state, and that same
      // state is also written into its URI.
      val state = UUID.randomUUID().toString()
      val authUri = getAuthenticationUri(state)
      return AppleParams(authUri, configuration.redirectUri, state)
    }

    override fun getAuthenticationUri(state: String): String {
    return Uri.parse("https://appleid.apple.com/auth/authorize")
        .buildUpon()
        .appendQueryParameter("response_type", "code id_token")
        .appendQueryParameter("v", "1.4.2")
        .appendQueryParameter("client_id", configuration.clientId)
        .appendQueryParameter("redirect_uri", configuration.redirectUri)
        .appendQueryParameter("scope", configuration.scope)
        .appendQueryParameter("state", state)
        .appendQueryParameter("response_mode", "form_post")
        .build()
        .toString()
  }
}

/*
 * Reads the Apple client id and base URL from string resources on each access, and fixes the
 * scope.
 */
package ca.lorsazo.customer.features.authentication.data

import android.content.Context

import com.lorretor.lorsazo_android.R

data class AppleConfigurationImpl(val context: Context) : AppleConfiguration {

    override val clientId: String
        get() = context.resources.getString(R.string.apple_client_id)
    override val redirectUri: String
        get() = context.resources.getString(R.string.skip_url) + "user/account/signin/apple"
    override val scope: String
        get() = "name email"
}

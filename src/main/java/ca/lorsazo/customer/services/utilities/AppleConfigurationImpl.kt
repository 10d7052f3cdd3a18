/*
 * Reads the Apple sign-in values from string resources on every access, building the redirect URI
 * from a base URL resource.
 */
package ca.lorsazo.customer.services.utilities

import android.content.Context
import com.lorretor.lorsazo_android.R

data class AppleConfigurationImpl(val context: Context) : AppleConfiguration {
    override val redirectUri: String
        get() {
            val url = context.resources.getString(R.string.skip_url)
            // The path is appended without a separator, so the base URL resource must end with a
            // slash.
            return "${url}user/account/signin/apple"
        }
    override val clientId: String
        get() = context.resources.getString(R.string.apple_client_id)
    override val scope: String
        get() = "name email"
}

/*
 * Names the sign-in method reported to analytics, and each constant carries its display string in
 * value.
 */
package ca.lorsazo.customer.services.analytics.payloads

import ca.lorsazo.customer.model.SocialProvider

enum class SignInProvider(val value: String) {
    EMAIL("Email"), GOOGLE("Google"), FACEBOOK("Facebook");

    companion object {
        /**
         * Maps a SocialProvider to the matching constant, so EMAIL is never returned from here.
         */
        fun fromProvider(provider: SocialProvider) = when (provider) {
            SocialProvider.FACEBOOK -> FACEBOOK
            SocialProvider.GOOGLE -> GOOGLE
        }
    }
}

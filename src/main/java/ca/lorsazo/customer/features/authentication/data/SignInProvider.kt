package ca.lorsazo.customer.features.authentication.data

import ca.lorsazo.customer.features.authentication.model.SocialProvider

/**
 * All the possible sign in provider.
 */
public enum class SignInProvider {
    /**
     * Will map to the Email provider type.
     */
    EMAIL,
    /**
     * Will map to the Google provider type.
     */
    GOOGLE,
    /**
     * Will map to the Facebook provider type.
     */
    FACEBOOK,
    /**
     * Will map to the Apple provider type.
     */
    APPLE;

    public companion object {
        /**
         * Helper to map a [SocialProvider] to a [SignInProvider]
         */
        public fun fromProvider(provider: SocialProvider): SignInProvider = when (provider) {
            // EMAIL has no SocialProvider counterpart, so it is never returned here. A new
            // SocialProvider value will not compile until it is mapped.
            SocialProvider.FACEBOOK -> FACEBOOK
            SocialProvider.GOOGLE -> GOOGLE
            SocialProvider.APPLE -> APPLE
        }
    }
}

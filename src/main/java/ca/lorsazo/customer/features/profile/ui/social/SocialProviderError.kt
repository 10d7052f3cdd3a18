/*
 * Sealed hierarchy of throwable errors for social sign-in, one data class per failure kind, so
 * callers can tell the failures apart with an exhaustive when.
 */
package ca.lorsazo.customer.features.profile.ui.social

/**
 * Passes the message both to the overridden property and to Throwable's constructor, so each
 * subclass's possibly-null errorMessage becomes the error message.
 */
sealed class SocialProviderError(override val message: String?) : Throwable(message) {
    data class FacebookLoginFailedUnknownError(val errorMessage: String?) :
        SocialProviderError(errorMessage)

    data class FacebookLoginFailedNoEmail(val errorMessage: String?) :
        SocialProviderError(errorMessage)

    data class FacebookUnAuthorizedException(val errorMessage: String?) :
        SocialProviderError(errorMessage)

    data class FacebookException(val errorMessage: String?) :
        SocialProviderError(errorMessage)

    data class GoogleException(val errorMessage: String?) : SocialProviderError(errorMessage)

    data class AppleException(val errorMessage: String?) : SocialProviderError(errorMessage)
}

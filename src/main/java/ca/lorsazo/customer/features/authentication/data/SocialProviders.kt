package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import ca.lorsazo.customer.features.profile.ui.social.SocialProviderError
import io.reactivex.Observable

interface SocialProviders {

    fun signInWithApple(): Observable<Either<SocialProviderError, String>>
    fun signInWithFacebook(): Observable<Either<SocialProviderError, String>>
    fun signInWithGoogle(): Observable<Either<SocialProviderError, String>>
    /**
     * Turns a provider failure into the SocialProviderError that the sign-in streams carry on
     * their Left side.
     */
    fun mapErrorToSocialProviderError(error: Throwable): SocialProviderError
}

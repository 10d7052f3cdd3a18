/*
 * Contract for signing in through Apple, Facebook and Google, where each streams either an error
 * or the resulting SocialAccount, plus a translation of raw errors into SocialProviderError.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.profile.ui.social.SocialProviderError
import io.reactivex.Observable

interface SocialProviders {

    fun signInWithApple(): Observable<Either<Throwable, SocialAccount>>
    fun signInWithFacebook(): Observable<Either<Throwable, SocialAccount>>
    fun signInWithGoogle(): Observable<Either<Throwable, SocialAccount>>
    fun mapErrorToSocialProviderError(error: Throwable): SocialProviderError
}

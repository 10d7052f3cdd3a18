/*
 * Converts Facebook profile JSON and sign-in failures into SocialAccount or SocialProviderError
 * values, with the error on Either's Left. The JSON mapper also reads the current access token
 * from the Facebook SDK's global state, so it holds whatever token that SDK currently keeps. The
 * failure mappers are plain type switches with no shared state.
 */
package ca.lorsazo.customer.features.authentication.usecase

import arrow.core.Either
import ca.lorsazo.customer.features.authentication.data.AppleErrorSignIn
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.authentication.model.SocialProvider
import ca.lorsazo.customer.features.profile.ui.social.SocialProviderError
import ca.lorsazo.customer.logging.logs.Timber
import com.facebook.AccessToken
import com.facebook.FacebookAuthorizationException
import org.json.JSONObject

class SocialLoginUseCase : ISocialLoginUseCase {
    override fun mapErrorToSocialProviderError(error: Throwable): SocialProviderError {

        // Branch order matters only for the explicit types; any other throwable falls through to
        // GoogleException carrying its message, and FacebookLoginFailedNoEmail is passed back
        // unchanged.
        return when (error) {
            is FacebookAuthorizationException -> SocialProviderError.FacebookUnAuthorizedException(error.message)
            is SocialProviderError.FacebookLoginFailedNoEmail -> error
            is AppleErrorSignIn -> SocialProviderError.AppleException(error.message)
            else -> SocialProviderError.GoogleException(error.message)
        }
    }

    override fun mapFacebookFailuresToSocialProviderError(result: Exception): Either<SocialProviderError, SocialAccount> {
        // Both branches return Left, so this mapper never produces a SocialAccount.
        return when (result) {
            is FacebookAuthorizationException -> {
                Either.Left(SocialProviderError.FacebookUnAuthorizedException(result.message))
            }
            else -> {
                Either.Left(SocialProviderError.FacebookLoginFailedUnknownError(result.message))
            }
        }
    }

    override fun mapFacebookJsonToSocialAccount(jsonObject: JSONObject?): Either<SocialProviderError, SocialAccount> {
        if (jsonObject == null) {
            return Either.Left(
                SocialProviderError.FacebookLoginFailedUnknownError("Null JSON from facebook")
            )
        }

        return try {
            val expiration = java.util.Date(Long.MAX_VALUE)
            val accessToken = when (val currentToken = AccessToken.getCurrentAccessToken()) {
                null -> null
                else -> currentToken.token
            }

            // JSONObject.getString throws when id or name is absent; the catch below turns that
            // into FacebookLoginFailedUnknownError.
            val id = jsonObject.getString("id")
            val name = jsonObject.getString("name")

            // A present but empty email counts as missing, so {"id":"1","name":"A","email":""}
            // ends at FacebookLoginFailedNoEmail.
            if (jsonObject.has("email") && jsonObject.getString("email").isNotEmpty()) {

                val email = jsonObject.getString("email")

                return Either.Right(
                    SocialAccount(
                        SocialProvider.FACEBOOK,
                        accessToken ?: "",
                        id ?: "",
                        name,
                        email
                    )
                )
            }

            Either.Left(SocialProviderError.FacebookLoginFailedNoEmail("No email found"))
        } catch (e: Exception) {
            // The exception is logged before being reduced to its localized message.
            Timber.e(e)
            Either.Left(SocialProviderError.FacebookLoginFailedUnknownError(e.localizedMessage))
        }
    }


}

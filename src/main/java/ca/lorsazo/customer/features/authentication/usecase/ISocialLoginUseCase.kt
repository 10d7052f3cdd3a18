/*
 * Contract for turning Facebook profile JSON and sign-in failures into Arrow Either values, with a
 * SocialProviderError on the Left and a SocialAccount on the Right.
 */
package ca.lorsazo.customer.features.authentication.usecase

import arrow.core.Either
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.profile.ui.social.SocialProviderError
import org.json.JSONObject

interface ISocialLoginUseCase {

    fun mapFacebookJsonToSocialAccount(jsonObject: JSONObject?): Either<SocialProviderError, SocialAccount>
    fun mapFacebookFailuresToSocialProviderError(result: Exception): Either<SocialProviderError, SocialAccount>
    fun mapErrorToSocialProviderError(error: Throwable): SocialProviderError
}

/*
 * Builds the "Identify" analytics payload that describes the signed-in user: customer id, auth
 * type, a readable sign-in provider label, consumer status and a SHA-256 hash of the email. Every
 * field is handed to setFields once in the initializer, so the content is fixed at construction.
 */
package ca.lorsazo.customer.services.analytics.payloads

import arrow.core.getOrElse
import arrow.core.Option
import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.extras.extensions.getStatus
import ca.lorsazo.customer.extras.security.HashAlgorithm
import ca.lorsazo.customer.extras.security.hashString
import ca.lorsazo.customer.features.authentication.data.SignInProvider
import ca.lorsazo.customer.features.profile.model.Customer

data class Identify(private val authType: AuthType, private val signInType: Option<SignInProvider>, private val customer: Customer) : GtmPayload() {
    override val name = NAME

    init {
        // A missing sign-in provider or a failed email hash is sent as an empty string, so the key
        // is still present.
        setFields(
            *arrayOf(
                    UserPropertyKey.USER_ID.key to customer.id,
                    UserPropertyKey.AUTH_TYPE.key to authType.value,
                    UserPropertyKey.SIGN_IN_TYPE.key to
                            signInType.map(::signInProviderToField).getOrElse { "" },
                    UserPropertyKey.CONSUMER_STATUS.key to customer.getStatus().value,
                    UserPropertyKey.USER_EMAIL.key to hashString(customer.email, HashAlgorithm.SHA_256).getOrElse { "" },
            ),
        )
    }

    /**
     * Used as an expression, so every SignInProvider case needs a label here before the code
     * compiles.
     */
    private fun signInProviderToField(signInProvider: SignInProvider) = when (signInProvider) {
        SignInProvider.EMAIL -> "Email"
        SignInProvider.GOOGLE -> "Google"
        SignInProvider.FACEBOOK -> "Facebook"
        SignInProvider.APPLE -> "Apple"
    }

    companion object {
        const val NAME = "Identify"
    }
}

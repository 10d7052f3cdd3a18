/*
 * Koin definition function that builds RecaptchaImpl from the scope's SafetyNetClient and
 * Analytics. The SafetyNetClient must itself be defined in the scope, or resolution fails.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.RecaptchaImpl
import ca.lorsazo.customer.services.analytics.Analytics
import com.google.android.gms.safetynet.SafetyNetClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RecaptchaFactory : (Scope, DefinitionParameters) -> RecaptchaImpl {
    override fun invoke(scope: Scope, it: DefinitionParameters): RecaptchaImpl = RecaptchaImpl(
        scope.get<SafetyNetClient>(),
        scope.get<Analytics>()
    )
}

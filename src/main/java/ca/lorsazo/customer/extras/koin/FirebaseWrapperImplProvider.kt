/*
 * Assembles a FirebaseWrapperImpl for Koin from a FirebaseAnalytics instance and a session
 * service. The scope must therefore provide both a Context and a FirebaseSessionService.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context
import ca.lorsazo.customer.services.analytics.tools.FirebaseSessionService
import ca.lorsazo.customer.services.analytics.tools.FirebaseWrapperImpl
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object FirebaseWrapperImplProvider :
    Function2<Scope, DefinitionParameters, FirebaseWrapperImpl> {
    /**
     * FirebaseAnalytics is obtained from the scope's Context rather than injected. The session
     * service is requested by the interface type FirebaseSessionService, so a definition must
     * exist under that type and not only under the concrete class.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): FirebaseWrapperImpl =
        FirebaseWrapperImpl(
            firebaseAnalytics = FirebaseAnalytics.getInstance(scope.get<Context>()),
            firebaseSessionService = scope.get<FirebaseSessionService>()
        )
}

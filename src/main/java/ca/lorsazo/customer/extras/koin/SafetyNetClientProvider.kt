/*
 * Provides the Play services SafetyNetClient to Koin, created from the Context registered in the
 * scope.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SafetyNetClientProvider : Function2<Scope, DefinitionParameters, SafetyNetClient> {
    /**
     * The parameters are ignored. A Context definition must be resolvable from the scope before
     * SafetyNet.getClient can be called.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SafetyNetClient =
        SafetyNet.getClient(scope.get<Context>())
}

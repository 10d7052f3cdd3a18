/*
 * Builds a PlayServicesImpl for Koin from the Context registered in the scope.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context

import ca.lorsazo.customer.services.PlayServicesImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored.
 */
internal val ServiceModulePlayServices =
    { scope: Scope, _: DefinitionParameters ->
        PlayServicesImpl(scope.get<Context>())
    }

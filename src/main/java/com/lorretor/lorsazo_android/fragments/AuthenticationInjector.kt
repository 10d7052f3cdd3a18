/*
 * Fetches an Authentication instance from the Koin scope of the given component when invoked,
 * passing along the optional qualifier and parameters.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.ComponentCallbacks
import ca.lorsazo.customer.features.authentication.data.Authentication
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AuthenticationInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Authentication {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Authentication {
        // Nothing is cached here, so each invoke goes back to the scope for the lookup.
        return componentCallbacks.getKoinScope().get(Authentication::class, qualifier, parameters)
    }
}

package ca.lorsazo.customer.di

import ca.lorsazo.customer.extras.utilities.CoilPrefetchImage
import ca.lorsazo.customer.extras.utilities.PrefetchImage
import ca.lorsazo.customer.kotlin.coroutines.CoroutineContexts
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Context comes from Koin's androidContext with this scope; coroutine contexts come from the
 * CoroutineContexts binding.
 */
internal val PrefetchImageDefinition: (Scope, ParametersHolder) -> PrefetchImage = { s: Scope, _: ParametersHolder ->
    CoilPrefetchImage(
        s.androidContext(),
        s.get<CoroutineContexts>()
    )
}

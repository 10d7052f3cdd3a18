package ca.lorsazo.customer.di

import ca.lorsazo.customer.extras.utilities.CoilPrefetchImage
import ca.lorsazo.customer.extras.utilities.PrefetchImage
import ca.lorsazo.customer.kotlin.coroutines.CoroutineContexts
import coil.util._Collections
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Context comes from _Collections.androidContext with this scope; coroutine contexts come from the
 * CoroutineContexts binding.
 */
internal val PrefetchImageDefinition: (Scope, ParametersHolder) -> PrefetchImage = { s: Scope, _: ParametersHolder ->
    CoilPrefetchImage(
        _Collections.androidContext(s),
        s.get<CoroutineContexts>()
    )
}

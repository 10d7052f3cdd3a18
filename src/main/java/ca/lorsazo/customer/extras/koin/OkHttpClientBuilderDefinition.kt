package ca.lorsazo.customer.extras.koin

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition to create a new [OkHttpClient.Builder] instance.
 */
internal object OkHttpClientBuilderDefinition : (Scope, DefinitionParameters) -> OkHttpClient.Builder {
    /**
     * Returns a new OkHttpClient.Builder on every invocation, with no dependencies taken from the
     * scope or the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient.Builder {
        // Koin may still cache this builder if the definition is registered as a single.
        return OkHttpClient.Builder()
    }
}

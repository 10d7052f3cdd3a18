/*
 * Creates the RfoAndroidService implementation from mpp, an order manager and preferences, each
 * resolved by type from the calling Koin scope.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.restaurants.data.RfoAndroidService
import ca.lorsazo.customer.features.restaurants.data.RfoAndroidServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RfoAndroidServiceDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): RfoAndroidService {
        // Like the search service, this takes the disposable registered under the application
        // disposable name, so both receive whatever that single named definition provides.
        return RfoAndroidServiceImpl(
            mpp = get(),
            orderManager = get(),
            preferences = get(),
            disposable = get(Names.applicationDisposable),
        )
    }
}

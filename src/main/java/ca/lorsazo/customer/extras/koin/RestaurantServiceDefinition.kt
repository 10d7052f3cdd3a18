/*
 * Assembles a RestaurantServiceImpl from ten dependencies resolved out of the Koin scope, then
 * passes them to the constructor in the order given. Only the disposable container is looked up
 * with a qualifier; the rest are resolved by type, so each needs exactly one matching binding. The
 * definition parameters are ignored.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.AddressUtilities
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.RestaurantCacheService
import ca.lorsazo.customer.services.RestaurantServiceImpl
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.services.network.LegacyNetwork
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.threeten.bp.Clock

internal object RestaurantServiceDefinition : (Scope, DefinitionParameters) -> RestaurantServiceImpl {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): RestaurantServiceImpl {
        // This is the qualified applicationDisposable container, so an unqualified
        // CompositeDisposable binding would not be used here.
        val disposables: CompositeDisposable = scope.get(qualifier = Names.applicationDisposable)
        val clock: Clock = scope.get()
        val restaurantCacheService: RestaurantCacheService = scope.get()
        val restaurantSortingService: RestaurantSortingService = scope.get()
        // Resolved by the Preferences interface type, so the binding must be registered under that
        // type.
        val kotlinPreferences: Preferences = scope.get()
        val legacyNetwork: LegacyNetwork = scope.get()
        val gatewayNetwork: GatewayNetwork = scope.get()
        val orderManager: OrderManager = scope.get()
        val addressUtilities: AddressUtilities = scope.get()
        val remoteConfigService: RemoteConfigService = scope.get()
        // Both network clients and the cache and sorting services are resolved first, then passed
        // positionally; swapping two arguments of the same type would still compile but wire them
        // wrongly.
        return RestaurantServiceImpl(
            disposables,
            clock,
            restaurantCacheService,
            restaurantSortingService,
            kotlinPreferences,
            legacyNetwork,
            gatewayNetwork,
            orderManager,
            addressUtilities,
            remoteConfigService
        )
    }
}

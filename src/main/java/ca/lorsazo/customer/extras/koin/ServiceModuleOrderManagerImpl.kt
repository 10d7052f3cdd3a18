/*
 * Builds an OrderManagerImpl for Koin that combines the API, an existing OrderManager, three
 * network clients, preferences, analytics, a CompositeDisposable and an IO Scheduler.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.OrderManagerImpl
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.network.PaymentNetwork

import com.lorretor.lorsazo_android.api.SkipApi
import com.lorretor.lorsazo_android.managers.OrderManager

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * OrderManager is fetched from the scope as a separate dependency, so its definition must be
 * available when this runs. The CompositeDisposable and Scheduler come from the
 * applicationDisposable and IO qualifiers, and all nine arguments are positional.
 */
internal val ServiceModuleOrderManagerImpl =
    { scope: Scope, _: DefinitionParameters ->
        OrderManagerImpl(
            scope.get<SkipApi>(),
            scope.get<OrderManager>(),
            scope.get<GatewayNetwork>(),
            scope.get<LegacyNetwork>(),
            scope.get<PaymentNetwork>(),
            scope.get<Preferences>(),
            scope.get<Analytics>(),
            scope.get<CompositeDisposable>(Names.applicationDisposable),
            scope.get<Scheduler>(Names.IO),
        )
    }

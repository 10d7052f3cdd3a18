/*
 * Builds an AddressPreferencesProvider and hands it to Koin as IAddressPreferencesProvider,
 * passing in the one dependency resolved from the calling scope.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.address.provider.AddressPreferencesProvider
import ca.lorsazo.customer.features.address.provider.IAddressPreferencesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AddressPreferencesProviderDefinition:
        Scope.(ParametersHolder) -> IAddressPreferencesProvider
        = { AddressPreferencesProvider(get()) }

/*
 * Builds AnalyticsPreferencesProvider from two dependencies resolved by type from the invoking
 * scope, with each type inferred from the constructor parameter it fills; a missing binding makes
 * resolution fail.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.analytics.bridge.IAnalyticsPreferencesProvider
import ca.lorsazo.customer.services.analytics.provider.AnalyticsPreferencesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AnalyticsPreferencesProviderDefinition:
        Scope.(ParametersHolder) -> IAnalyticsPreferencesProvider
        = {
            AnalyticsPreferencesProvider(
                get(),
                get(),
            )
        }

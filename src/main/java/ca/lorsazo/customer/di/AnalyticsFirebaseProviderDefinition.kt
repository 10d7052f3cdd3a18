/*
 * Creates an AnalyticsFirebaseProvider for Koin as IAnalyticsFirebaseProvider; it resolves nothing
 * from the scope and ignores any parameters passed at lookup.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.analytics.bridge.IAnalyticsFirebaseProvider
import ca.lorsazo.customer.services.analytics.provider.AnalyticsFirebaseProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AnalyticsFirebaseProviderDefinition: Scope.(ParametersHolder) -> IAnalyticsFirebaseProvider
        = { AnalyticsFirebaseProvider() }

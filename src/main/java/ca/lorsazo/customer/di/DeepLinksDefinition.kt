/*
 * Creates DeepLinksImpl from three scope lookups: ActivityProvider, which
 * ActivityProviderDefinition maps to the ActivityProviderImpl binding, a DeepLinkParser and
 * Analytics, passed in that constructor order.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.services.deeplink.DeepLinks
import ca.lorsazo.customer.services.deeplink.DeepLinksImpl
import common.services.DeepLinkParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DeepLinksDefinition: (Scope, ParametersHolder) -> DeepLinks = { s: Scope, _: ParametersHolder ->
    DeepLinksImpl(s.get<ActivityProvider>(), s.get<DeepLinkParser>(), s.get<Analytics>())
}

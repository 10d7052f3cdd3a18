/*
 * Registers service objects into a Koin scope set as scoped definitions, so each scope instance
 * holds one of each; concrete types and an Intent come first, then the service interfaces.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Intent

import ca.lorsazo.customer.services.DeepLinks
import ca.lorsazo.customer.services.GooglePay
import ca.lorsazo.customer.services.GooglePayImpl
import ca.lorsazo.customer.services.Locations
import ca.lorsazo.customer.services.LocationsImpl
import ca.lorsazo.customer.services.MissingItemsRequest
import ca.lorsazo.customer.services.Permissions
import ca.lorsazo.customer.services.PermissionsImpl
import ca.lorsazo.customer.services.SocialProviders
import ca.lorsazo.customer.services.SocialProvidersImpl

import org.koin.dsl.ScopeSet

internal object ServiceScopeDefinitions : (ScopeSet) -> Unit {
    override operator fun invoke(scopeSet: ScopeSet) {
        scopeSet.run {
            scoped<GooglePayImpl>(definition = GooglePayImplDefinition)
            scoped<SocialProvidersImpl>(definition = SocialProvidersImplDefinition)
            scoped<PermissionsImpl>(definition = PermissionsImplDefinition)
            scoped<LocationsImpl>(definition = LocationsImplDefinition)
            // Keyed by the Intent type, so a get<Intent>() in this scope receives this one.
            scoped<Intent>(definition = IntentDefinition)

            // Interfaces get their own keys apart from the implementations above, so lookups by
            // either type find a definition.
            scoped<GooglePay>(definition = GooglePayDefinition)
            scoped<SocialProviders>(definition = SocialProvidersDefinition)
            scoped<Permissions>(definition = PermissionsDefinition)
            scoped<Locations>(definition = LocationsDefinition)
            scoped<DeepLinks>(definition = DeepLinksDefinition)
            scoped<MissingItemsRequest>(definition = MissingItemsRequestDefinition)
        }
    }
}

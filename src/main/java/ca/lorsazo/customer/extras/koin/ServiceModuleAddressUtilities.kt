/*
 * Builds an AddressUtilitiesImpl for Koin from the scope's Resources and ignores any definition
 * parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.AddressUtilitiesImpl
import ca.lorsazo.customer.services.Resources

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resources is looked up each time this lambda runs.
 */
internal val ServiceModuleAddressUtilities =
    { scope: Scope, _: DefinitionParameters ->
        AddressUtilitiesImpl(scope.get<Resources>())
    }

package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.extras.utilities.Validator
import ca.lorsazo.customer.extras.utilities.ValidatorImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The scheduler is the only qualified lookup; passwordValidationPattern is resolved by type alone, so its
 * type needs one unqualified binding.
 */
internal object ValidatorDefinition : Function2<Scope, ParametersHolder, Validator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Validator =
        ValidatorImpl(
            validationService = scope.get(),
            resources = scope.get(),
            scheduler = scope.get(Names.IO),
            passwordValidationPattern = scope.get(),
        )
}

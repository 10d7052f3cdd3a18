/*
 * Creates a PasswordValidationPattern with its default constructor; it needs nothing from the
 * scope and ignores any parameters passed at lookup.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.extras.utilities.passwordvalidation.PasswordValidationPattern
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PasswordValidationPatternDefinition:
        Scope.(ParametersHolder) -> PasswordValidationPattern
        = { PasswordValidationPattern() }

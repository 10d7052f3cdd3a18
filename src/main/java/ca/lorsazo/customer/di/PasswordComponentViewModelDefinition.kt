/*
 * Creates a PasswordComponentViewModel, wiring in the scope's Validator and the Names.androidMain
 * scheduler. Any definition parameters the caller passes are left unread.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.components.password.PasswordComponentViewModel
import ca.lorsazo.customer.components.password.PasswordComponentViewModelImpl
import ca.lorsazo.customer.extras.utilities.Validator

import io.reactivex.Scheduler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PasswordComponentViewModelDefinition : (Scope, ParametersHolder) -> PasswordComponentViewModel {

	override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PasswordComponentViewModel {
		return with(scope) {
			val validator: Validator = get()
			val uiScheduler: Scheduler = get(Names.androidMain)
			// The validator comes first and the scheduler last, the same pairing the name and
			// email component definitions use.
			PasswordComponentViewModelImpl(
				validator,
				uiScheduler
			)
		}
	}
}

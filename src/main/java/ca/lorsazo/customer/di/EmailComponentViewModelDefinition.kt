/*
 * Creates an EmailComponentViewModel from the scope's Validator and the scheduler qualified by
 * Names.androidMain. It reads no definition parameters, so callers need not pass any.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.components.email.EmailComponentViewModel
import ca.lorsazo.customer.components.email.EmailComponentViewModelImpl
import ca.lorsazo.customer.extras.utilities.Validator

import io.reactivex.Scheduler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmailComponentViewModelDefinition : (Scope, ParametersHolder) -> EmailComponentViewModel {

	override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EmailComponentViewModel {
		return with(scope) {
			val validator: Validator = get()
			// The qualifier picks out a specific Scheduler binding; without it Koin would look up
			// the unqualified Scheduler instead.
			val uiScheduler: Scheduler = get(Names.androidMain)
			EmailComponentViewModelImpl(
				validator,
				uiScheduler
			)
		}
	}
}

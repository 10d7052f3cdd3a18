/*
 * Creates a NameComponentViewModel from the scope's Validator and the scheduler qualified by
 * Names.androidMain; it reads no definition parameters.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.components.name.NameComponentViewModel
import ca.lorsazo.customer.components.name.NameComponentViewModelImpl
import ca.lorsazo.customer.extras.utilities.Validator

import io.reactivex.Scheduler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NameComponentViewModelDefinition : (Scope, ParametersHolder) -> NameComponentViewModel {

	override fun invoke(scope: Scope, parameterHolder: ParametersHolder): NameComponentViewModel {
		// A new NameComponentViewModelImpl is built on every invocation. The Validator and
		// Scheduler are whatever instances the scope's own bindings return.
		return with(scope) {
			val validator: Validator = get()
			val uiScheduler: Scheduler = get(Names.androidMain)
			NameComponentViewModelImpl(
				validator,
				uiScheduler
			)
		}
	}
}

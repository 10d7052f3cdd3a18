/*
 * Creates a WebContentViewModel whose only constructor argument is the Names.androidMain scheduler
 * from the scope.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.other.ui.webcontent.WebContentParams
import ca.lorsazo.customer.features.other.ui.webcontent.WebContentViewModel
import ca.lorsazo.customer.features.other.ui.webcontent.WebContentViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WebContentViewModelDefinition : (Scope, ParametersHolder) -> WebContentViewModel {

	override fun invoke(scope: Scope, parameterHolder: ParametersHolder): WebContentViewModel {
		return with(scope) {
			// First definition parameter; read but not passed on
			val (webContentParams: WebContentParams) = parameterHolder
			val uiScheduler: Scheduler = get(Names.androidMain)
			WebContentViewModelImpl(
				uiScheduler
			)
		}
	}
}

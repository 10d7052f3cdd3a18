/*
 * Creates a PhoneComponentViewModel from the scope's Validator, IPhoneFormatter and
 * Names.androidMain scheduler. It passes them in that order and reads no definition parameters.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.components.phone.PhoneComponentViewModel
import ca.lorsazo.customer.components.phone.PhoneComponentViewModelImpl
import ca.lorsazo.customer.core_android.formatters.phone.IPhoneFormatter
import ca.lorsazo.customer.extras.utilities.Validator

import io.reactivex.Scheduler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhoneComponentViewModelDefinition : (Scope, ParametersHolder) -> PhoneComponentViewModel {

	override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PhoneComponentViewModel {
		return with(scope) {
			val validator: Validator = get()
			// IPhoneFormatter is resolved by interface, so the view model formats with whichever
			// implementation the scope binds to that type.
			val formatter: IPhoneFormatter = get()
			val uiScheduler: Scheduler = get(Names.androidMain)
			PhoneComponentViewModelImpl(
				validator,
				formatter,
				uiScheduler
			)
		}
	}
}

/*
 * Assembles a GiftCardsViewModel from nine scope-resolved dependencies: currency and phone
 * formatters, validation, preferences, authentication, resources, remote configuration, the
 * IBrazeManager and the Names.androidMain scheduler. Definition parameters are ignored, so the
 * view model depends only on what the scope already holds.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModel
import ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModelImpl
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.phone.IPhoneFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Validator

import io.reactivex.Scheduler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GiftCardsViewModelDefinition : (Scope, ParametersHolder) -> GiftCardsViewModel {

	/**
	 * Every get() here runs before construction. One missing binding therefore aborts creation
	 * with a Koin exception, and no partial view model exists.
	 */
	override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GiftCardsViewModel {
		return with(scope) {
			val formatter: ICurrencyFormatter = get()
			val phoneFormatter: IPhoneFormatter = get()
			val validator: Validator = get()
			val preferences: Preferences = get()
			val authentication: Authentication = get()
			val resources: Resources = get()
			val remoteConfigService: RemoteConfigService = get()
			val braze: IBrazeManager = get()
			val uiScheduler: Scheduler = get(Names.androidMain)
			// Arguments are positional and follow GiftCardsViewModelImpl's constructor order.
			GiftCardsViewModelImpl(
				formatter,
				phoneFormatter,
				validator,
				preferences,
				authentication,
				resources,
				remoteConfigService,
				braze,
				uiScheduler
			)
		}
	}
}

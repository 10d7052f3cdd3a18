/*
 * Produces a HeaderViewModel from one caller-supplied Option plus scope-resolved services. These
 * cover resources, ordering, locations, an in-memory cache, pickup preferences, remote config, the
 * Names.androidMain scheduler and cookie-consent checking. The Option is read from the parameters
 * first and the rest from the scope. All of them then go positionally into HeaderViewModelImpl.
 */
package ca.lorsazo.customer.di

import arrow.core.Option

import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.core_android.caching.InMemoryStore
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.location.Locations
import ca.lorsazo.customer.features.home.ui.header.HeaderViewModel
import ca.lorsazo.customer.features.home.ui.header.HeaderViewModelImpl
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.data.OrderParamsService
import ca.lorsazo.customer.features.pickup.data.IPickupPreferences
import ca.lorsazo.customer.remote.config.RemoteConfigService

import io.reactivex.Scheduler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HeaderViewModelDefinition : (Scope, ParametersHolder) -> HeaderViewModel {

	override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HeaderViewModel {
		return with(scope) {
			// First definition parameter
			val (option: Option<Nothing>) = parameterHolder
			val resources: Resources = get()
			val orderManager: OrderManager = get()
			val locations: Locations = get()
			val inMemoryStore: InMemoryStore = get()
			val orderParamsService: OrderParamsService = get()
			val preferences: IPickupPreferences = get()
			val remoteConfigService: RemoteConfigService = get()
			val uiScheduler: Scheduler = get(Names.androidMain)
			val cookieConsentPendingUseCase: ICookieConsentPendingUseCase = get()
			HeaderViewModelImpl(
				option,
				resources,
				orderManager,
				locations,
				inMemoryStore,
				orderParamsService,
				preferences,
				remoteConfigService,
				uiScheduler,
				cookieConsentPendingUseCase
			)
		}
	}
}

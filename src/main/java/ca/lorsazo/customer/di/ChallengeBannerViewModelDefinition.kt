/*
 * Builds a ChallengeBannerViewModel by resolving three data collaborators and the
 * Names.androidMain scheduler from the Koin scope it is given. It then passes them positionally to
 * ChallengeBannerViewModelImpl.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatter
import ca.lorsazo.customer.features.challenges.ui.banner.ChallengeBannerViewModel
import ca.lorsazo.customer.features.challenges.ui.banner.ChallengeBannerViewModelImpl
import ca.lorsazo.customer.features.restaurants.data.RestaurantListService

import io.reactivex.Scheduler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object's function type matches Koin's definition shape. One stateless instance can therefore
 * serve each time Koin invokes it.
 */
object ChallengeBannerViewModelDefinition : (Scope, ParametersHolder) -> ChallengeBannerViewModel {

	override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChallengeBannerViewModel {
		// With the scope as receiver, each get() resolves from the scope Koin passes in, so a
		// missing binding makes this call throw rather than yield null.
		return with(scope) {
			val rewardsChallengesService: AndroidRewardsChallengesService = get()
			val restaurantListService: RestaurantListService = get()
			val rewardsChallengesFormatter: RewardsChallengesFormatter = get()
			val uiScheduler: Scheduler = get(Names.androidMain)
			ChallengeBannerViewModelImpl(
				rewardsChallengesService,
				restaurantListService,
				rewardsChallengesFormatter,
				uiScheduler
			)
		}
	}
}

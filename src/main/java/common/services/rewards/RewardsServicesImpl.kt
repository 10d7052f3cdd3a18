/*
 * Builds rewards availability from a config response and keeps the latest result in an atomic
 * reference. A later checkout load builds checkout availability from that stored value. Calling
 * loadRewardsAtCheckout before any loadRewardsConfig passes null to
 * RewardsCheckoutAvailability.create.
 */
package common.services.rewards

import com.badoo.reaktive.utils.atomic.AtomicReference
import common.di.AppScope
import common.json.JsonParser

class RewardsServicesImpl(
    val jsonParser: JsonParser,
    val rewardsFormatterCreator: RewardsFormatterCreator,
    val rewardsCheckoutFormatterCreator: RewardsCheckoutFormatterCreator
) : RewardsServices {
    constructor() : this(
        AppScope.jsonParser,
        AppScope.rewardsFormatterCreator,
        AppScope.rewardsCheckoutFormatterCreator
    )

    /**
     * Null until the first loadRewardsConfig call; each later call replaces it with the newest
     * availability.
     */
    private val rewardsAvailability: AtomicReference<RewardsAvailability?> =
        AtomicReference(null)

    override fun loadRewardsConfig(
        data: RewardsConfigResponse
    ): RewardsAvailability {
        val availability = RewardsAvailability.create(jsonParser, data, rewardsFormatterCreator)
        rewardsAvailability.value = availability
        return availability
    }

    override fun loadRewardsAtCheckout(
        rewardsCheckoutParams: RewardsCheckoutParams
    ): RewardsCheckoutAvailability {
        return RewardsCheckoutAvailability.create(
            rewardsAvailability.value,
            rewardsCheckoutFormatterCreator,
            rewardsCheckoutParams
        )
    }
}

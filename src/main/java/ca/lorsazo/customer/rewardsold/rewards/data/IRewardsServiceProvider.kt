package ca.lorsazo.customer.rewardsold.rewards.data

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsConfigResponse
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistory
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsProfile
import io.reactivex.Observable
import io.reactivex.Single

interface IRewardsServiceProvider {

    /**
     * Empty when there is no login id.
     */
    val loginId: Observable<Option<String>>

    val rewardsConfig: Single<Either<RewardsError, RewardsConfigResponse>>

    val customerIdLive: Observable<Option<String>>

    fun getRewardsProfile(customerId: String): Single<Either<RewardsError, RewardsProfile>>

    /**
     * A successful result may still hold no history.
     */
    fun getRewardsHistory(customerId: String): Single<Either<RewardsError, RewardsHistory?>>
}

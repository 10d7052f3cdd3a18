package ca.lorsazo.customer.rewardsold.rewards.provider

import arrow.core.Either
import arrow.core.Option
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface IRewardsProvider {
    /**
     * Null means no logged-in user; RewardsViewModel.isUserLoggedIn depends on exactly this check.
     */
    val authenticationToken: String?

    fun getRewardsHistory(customerId: String): Single<Either<Exception, RewardsHistory>>

    /**
     * Failures come back as Either.Left values, not as Single errors.
     */
    fun getRewardsProfile(customerId: String): Single<Either<Exception, RewardsProfile>>

    fun getRewardsConfig(): Single<Either<Exception, RewardsConfig>>

    fun observeLoginId(): Observable<Option<String>>

    fun observeUserLoggedIn(): Flow<Boolean>
}

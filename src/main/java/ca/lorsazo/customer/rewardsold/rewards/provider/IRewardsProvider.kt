/*
 * Declares rewards data access. Each network call returns an RxJava Single of an Arrow Either,
 * with NetworkError on the left. Login state is exposed both as an Observable of Option and as a
 * coroutine Flow of Boolean.
 */
package ca.lorsazo.customer.rewardsold.rewards.provider

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistory
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsProfile
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface IRewardsProvider {
    /**
     * Nullable. RewardsViewModel treats any non-null value as logged in.
     */
    val authenticationToken: String?

    fun getRewardsHistory(customerId: String): Single<Either<NetworkError, RewardsHistory>>

    fun getRewardsProfile(customerId: String): Single<Either<NetworkError, RewardsProfile>>

    fun getRewardsConfig(): Single<Either<NetworkError, String>>

    fun observeLoginId(): Observable<Option<String>>

    fun observeUserLoggedIn(): Flow<Boolean>
}

/*
 * Declares the rewards data sources. Login and customer ids arrive as Option streams. Config,
 * profile and history are one-shot Singles that hold either a NetworkError or the value, and
 * profile and history need a customer id.
 */
package ca.lorsazo.customer.rewardsold.rewards.data

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsHistory
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsProfile
import io.reactivex.Observable
import io.reactivex.Single

interface IRewardsServiceProvider {

    fun getLoginId(): Observable<Option<String>>

    fun getRewardsConfig(): Single<Either<NetworkError, String>>

    fun getCustomerIdLive(): Observable<Option<String>>

    fun getRewardsProfile(customerId: String): Single<Either<NetworkError, RewardsProfile>>

    fun getRewardsHistory(customerId: String): Single<Either<NetworkError, RewardsHistory>>
}

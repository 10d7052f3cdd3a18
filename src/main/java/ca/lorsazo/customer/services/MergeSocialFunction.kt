/*
 * Exposes LegacyNetwork.mergeSocial as a plain function from a merge request to an observable of
 * either a network error or a customer paired with a string.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Tuple2

import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.out.MergeSocialAccount
import ca.lorsazo.customer.services.network.LegacyNetwork

import io.reactivex.Observable

internal class MergeSocialFunction(
    private val network: LegacyNetwork
) : (MergeSocialAccount) -> Observable<Either<NetworkError, Tuple2<Customer, String>>> {

    override fun invoke(account: MergeSocialAccount) =
        network.mergeSocial(account)

}

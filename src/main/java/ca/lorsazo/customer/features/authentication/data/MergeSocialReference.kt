/*
 * Exposes the legacy network's social-account merge as a function value: a MergeSocialAccount
 * request goes straight to the network, and that call's Observable of error or customer is
 * returned.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.model.MergeSocialAccount
import ca.lorsazo.customer.services.network.LegacyNetwork
import io.reactivex.Observable

class MergeSocialReference(
    private val network: LegacyNetwork
): (MergeSocialAccount) -> Observable<Either<MergeSocialAccountError, Customer>> {
    override fun invoke(p0: MergeSocialAccount): Observable<Either<MergeSocialAccountError, Customer>> {
        return network.mergeSocial(p0)
    }
}

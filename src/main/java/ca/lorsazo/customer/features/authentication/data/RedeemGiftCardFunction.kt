/*
 * Redeems a gift card code for an optional user token and emits either the card's amount or a
 * GiftCardsError. With a token, it calls the network, maps success through GiftCardAmountMapper,
 * and turns any thrown error into a classified Left. Without a token, it emits one connectivity
 * error.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.giftcard.model.GiftCardsError
import ca.lorsazo.customer.features.giftcard.model.GiftCardsError.ConnectivityProblem
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class RedeemGiftCardFunction(
    private val authentication: AuthenticationImpl,
    private val code: String
) : (Option<String>) -> ObservableSource<Either<GiftCardsError, Long?>> {
    override fun invoke(
        userToken: Option<String>
    ): ObservableSource<Either<GiftCardsError, Long?>> {
        // Dashes are removed from the code before it is sent, so "ABCD-1234" becomes "ABCD1234".
        return when (userToken) {
            is Some ->
                authentication.network.redeemGiftCard(userToken.t, code.replace("-", ""))
                    .map(GiftCardAmountMapper)
                    .onErrorReturn(GiftCardRedeemErrorMapper)
            is None ->
                Observable.just(Left(ConnectivityProblem))
        }
    }
}

/*
 * Chooses the cart message to show from an optional previously shown message (first) and the
 * current message option (second).
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.None
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.features.order.model.CartMessage


internal object ReferralMessagePairMapper :
    Function1<kotlin.Pair<Option<Option<CartMessage>>, Option<CartMessage>?>, Option<CartMessage>> {

    // Suppresses a referral, free delivery or free item message that equals the one already shown.
    override fun invoke(
        pair: kotlin.Pair<Option<Option<CartMessage>>, Option<CartMessage>?>,
    ): Option<CartMessage> {
        val message = pair.first
        val code = pair.second

        // An empty outer first or a None second yields None here, so getOrElse returns second as
        // given; a null second throws NullPointerException. Example: first Some(Some(FreeItem))
        // with second Some(FreeItem) gives None, while first Some(None) with second Some(FreeItem)
        // gives Some(FreeItem), and other message types always pass through.
        return message.flatMap { previous -> code!!.map { current -> previous to current } }
            .map { (previous, current) ->
                previous
                    .filter { shown ->
                        (
                            current is CartMessage.ReferralApplied ||
                                current is CartMessage.DeliveryIsFree ||
                                current is CartMessage.FreeItem
                            ) &&
                            current == shown
                    }
                    .fold({ current.toOption() }, { None })
            }
            .getOrElse { code!! }
    }
}

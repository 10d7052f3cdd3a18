/*
 * Domain contract that redeems a gift card code and returns a Flow of GCResult.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.domain.repository

import ca.lorsazo.customer.redeemable.giftcard.concrete.extras.GCResult
import kotlinx.coroutines.flow.Flow

public interface IGiftCardRepository {

    public suspend fun giftCardResponse(code: String): Flow<GCResult>
}

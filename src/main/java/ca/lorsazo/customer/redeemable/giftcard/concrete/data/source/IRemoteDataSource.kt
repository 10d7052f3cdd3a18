/*
 * Contract for a remote source that redeems a gift card code as a Flow.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.data.source

import ca.lorsazo.customer.redeemable.giftcard.concrete.extras.GCResult
import kotlinx.coroutines.flow.Flow

public interface IRemoteDataSource {
    public suspend fun redeemGiftCard(code: String): Flow<GCResult>
}

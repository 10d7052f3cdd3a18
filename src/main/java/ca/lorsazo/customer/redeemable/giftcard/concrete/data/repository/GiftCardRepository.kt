/*
 * Repository that forwards each redeem request straight to the remote data source and returns its
 * Flow of GCResult unchanged, with no mapping or caching of its own.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.data.repository

import ca.lorsazo.customer.redeemable.giftcard.concrete.data.source.IRemoteDataSource
import ca.lorsazo.customer.redeemable.giftcard.concrete.domain.repository.IGiftCardRepository

import ca.lorsazo.customer.redeemable.giftcard.concrete.extras.GCResult
import kotlinx.coroutines.flow.Flow

internal class GiftCardRepository(
    private val dataSource: IRemoteDataSource,
) : IGiftCardRepository {

    override suspend fun giftCardResponse(code: String): Flow<GCResult> =
        dataSource.redeemGiftCard(code = code)
}

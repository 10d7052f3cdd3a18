package ca.lorsazo.customer.redeemable.giftcard.concrete.domain.repository

import kotlinx.coroutines.flow.Flow

public interface IGiftCardRepository {

    public suspend fun giftCardResponse(code: String): Flow<*>
}

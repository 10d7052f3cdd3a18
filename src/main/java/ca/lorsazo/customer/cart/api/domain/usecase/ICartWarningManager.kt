package ca.lorsazo.customer.cart.api.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import kotlinx.coroutines.flow.Flow

interface ICartWarningManager {

    /**
     * The cart messages to warn about, as the cart state brings them.
     */
    val messages: Flow<CartMessage>

    fun clearWarnings()
}

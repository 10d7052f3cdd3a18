package ca.lorsazo.customer.cart.api.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ICartWarningManager {

    /**
     * The element type is star-projected, so collectors receive untyped values.
     */
    val messages: Flow<*>

    fun clearWarnings()
}

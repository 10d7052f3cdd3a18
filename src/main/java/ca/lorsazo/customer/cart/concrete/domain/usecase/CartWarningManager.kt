/*
 * Republishes the first message of each successfully loaded cart as a warning stream. From
 * construction, a coroutine collects the state handler's cart flow and maps each state through
 * mapCartState. It emits any non-null result into the shared messages flow.
 */
package ca.lorsazo.customer.cart.concrete.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.cart.api.domain.usecase.ICartWarningManager
import ca.lorsazo.customer.kotlin.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class CartWarningManager(cartManager: ICartStateHandler) : ICartWarningManager {
    /**
     * This is created with default arguments, so it has no replay, and values emitted while no one
     * collects are not kept.
     */
    override val messages = MutableSharedFlow<CartMessage>()

    init {
        // messages is declared above this block, so it is initialized before the coroutine can
        // emit. The coroutine runs on Dispatchers.IO in a scope owned by no caller.
        CoroutineScope(Dispatchers.IO).launch {
            cartManager.observeCart().collect { state ->
                val msg = mapCartState(state)
                msg?.let {
                    messages.emit(it)
                }
            }
        }
    }


    private fun getWarnings(cart: Cart): CartMessage? {
        // Only the first cart message is surfaced, and an empty list yields null and no emission.
        return cart.messages.firstOrNull()
    }

    fun mapCartState(state: State<Cart>): CartMessage? {
        return when (state) {
            is State.Created,
            is State.Completed -> {
                null
            }
            is State.Error,
            is State.Loading -> {
                null
            }
            is State.Success -> {
                getWarnings(state.data)
            }
        }
    }

    override fun clearWarnings() {
        // This clears only the flow's replay cache, and the collecting coroutine keeps running.
        messages.resetReplayCache()
    }
}

/*
 * Turns the cart stream from the cart handler into button states. On creation it collects
 * observeCart in viewModelScope and passes each State through handleCartState. The resulting
 * states are emitted into a replaying shared flow, which the view reads as cartButtonState.
 */
package ca.lorsazo.customer.cart.concrete.view

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.kotlin.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CartButtonViewModel(
    private val cartManager: ICartStateHandler,
): ICartButtonViewModel() {

    /**
     * Replays the latest state, so a new collector receives it on subscribing.
     */
    private val cartButtonStateFlow = MutableSharedFlow<CartButtonState>(replay = 1)
    override val cartButtonState: Flow<CartButtonState> = cartButtonStateFlow

    init {
        // Collection lasts as long as the view model, because viewModelScope cancels it when the
        // view model is cleared.
        viewModelScope.launch {
            cartManager.observeCart()
                .collect {
                    handleCartState(state = it)
                }
        }
    }

    /**
     * On an error the button falls back to the cart held in currentCart, or goes inactive when
     * there is none.
     */
    private suspend fun handleCartError() {
        val cart = cartManager.currentCart
        when (cart) {
            null -> cartButtonStateFlow.emit(CartButtonState.Inactive)
            else -> cartButtonStateFlow.emit(handleCartSuccess(cart))
        }
    }

    @VisibleForTesting
    internal suspend fun handleCartState(state: State<Cart>) {
        // Completed and Created both leave the button inactive, and Loading shows the spinner
        // state. Only Success, or Error with a current cart, yields Active.
        when (state) {
            is State.Completed -> cartButtonStateFlow.emit(CartButtonState.Inactive)
            is State.Error -> handleCartError()
            is State.Loading -> cartButtonStateFlow.emit(CartButtonState.Loading)
            is State.Success -> cartButtonStateFlow.emit(handleCartSuccess(state.data))
            is State.Created -> cartButtonStateFlow.emit(CartButtonState.Inactive)
        }
    }

    private fun handleCartSuccess(
        cart: Cart,
    ): CartButtonState.Active {
        // Counts units rather than lines. For example, two lines with quantities 3 and 1 give 4.
        val itemCount = cart.items.sumOf { it.quantity }
        val total = cart.subtotal
        return CartButtonState.Active(itemCount = itemCount, total = total)
    }

    override fun buttonClicked() {
        println("Button clicked")
    }
}

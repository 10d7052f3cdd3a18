/*
 * Keeps a quantity state for one tracked grocery item in step with the cart and sends quantity
 * changes to the cart manager. quantityUpdate merges states derived from observeCart with states
 * pushed on stateFlow after failed cart calls. setQuantity disables the shared buttons, adds,
 * updates or deletes the item in a coroutine, then clears the lock and re-enables the buttons.
 * trackedItem is lateinit, so it must be set before the flows are collected or lock and
 * isAllowedOperation are used.
 */
package ca.lorsazo.customer.menu.groceries.concrete.view.quickadd

import androidx.lifecycle.viewModelScope

import arrow.core.Either

import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.usecase.ICartManager
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesButtonsEnabledUseCase
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.quickadd.QuickAddState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

public class QuickAddViewModel(
  private val cartManager: ICartManager,
  private val restaurantProvider: ICurrentPartnerProvider,
  private val quickAddButtonEnabledUseCase: IGroceriesButtonsEnabledUseCase,
  private val lock: IQuickAddLock,
) : IQuickAddViewModel() {
  /**
   * Created with default settings, so it has no replay, and an emit with no collector is lost.
   */
  private val stateFlow: MutableSharedFlow<QuickAddState>

  override lateinit var trackedItem: CartItem

  public override val quantityUpdate: Flow<QuickAddState>

  public override val buttonsEnabled: Flow<Boolean>

  override val isAllowedOperation: Boolean
    get() = lock.isLocked(trackedItem.menuItemId)

  init {
    this.stateFlow = MutableSharedFlow()
    // Cart-derived states and error states interleave, and the next cart emission replaces an
    // error's zero.
    this.quantityUpdate = merge(
        cartManager.observeCart().map<State<Cart>, QuickAddState>({ cart ->
          transformCartState(cart)
        }),
        stateFlow
    )
    this.buttonsEnabled = quickAddButtonEnabledUseCase.observeEnabled()
  }

  /**
   * Sums every cart line that has the tracked menuItemId, so lines of 2 and 1 give 3. It also
   * points trackedItem's id at the first such line with a nonzero priceEach, or at null if there
   * is none.
   */
  private fun Cart.calculateItemQuantity(): QuickAddState {
    val itemsInCart: List<CartItem> = this.items.filter { cartItem ->
      cartItem.menuItemId == trackedItem.menuItemId }
    val itemWithPrice: CartItem? = itemsInCart.firstOrNull { cartItem -> cartItem.priceEach !=
        0L }
    trackedItem = trackedItem.copy(id = itemWithPrice?.id)
    return QuickAddState.QuantityUpdate(quantity = itemsInCart.sumOf { cartItem -> cartItem.quantity
        })
  }

  private suspend fun handleCartError(cartError: CartError, cartItem: CartItem) {
    // Other CartError kinds emit nothing and leave the last shown quantity.
    if (cartError is CartError.GenericError || cartError is CartError.ServerError) {
      stateFlow.emit(QuickAddState.QuantityUpdate(quantity = 0))
    }
    else if (cartError is CartError.OverridingCart) {
      cartManager.overrideCartWarning(item = cartItem)
      stateFlow.emit(QuickAddState.QuantityUpdate(quantity = 0))
    }
  }

  /**
   * Only Success carries a count; Loading maps to Loading and every other state maps to zero.
   */
  private fun transformCartState(cartState: State<Cart>): QuickAddState {
    return when(cartState) {
      is State.Completed -> QuickAddState.QuantityUpdate(quantity = 0)
      is State.Created -> QuickAddState.QuantityUpdate(quantity = 0)
      is State.Error -> QuickAddState.QuantityUpdate(quantity = 0)
      is State.Loading -> QuickAddState.Loading
      is State.Success -> cartState.data.calculateItemQuantity()
    }
  }

  /**
   * With no cart, the item is added into a new cart; a quantity of zero deletes it; a line with
   * the same menuItemId is updated; otherwise the item is added. Each call requires
   * lastDisplayedPartner to be set.
   */
  private suspend fun updateOrDeleteItem(cart: Cart?, cartItem: CartItem): Either<CartError, Cart> {
    if (cart == null) {
      return cartManager.addItem(partnerId = restaurantProvider.lastDisplayedPartner!!.id,
          cart = null, item = cartItem, supportsQuickAdd = true)
    }
    if (cartItem.quantity == 0) {
      return cartManager.deleteItem(partnerId = restaurantProvider.lastDisplayedPartner!!.id, cart,
          listOf(cartItem))
    }
    return if (cart.items.any { cartItemInCart ->
        cartItemInCart.menuItemId == cartItem.menuItemId }) {
      cartManager.updateItem(partnerId = restaurantProvider.lastDisplayedPartner!!.id, cart, cartItem)
    } else {
      cartManager.addItem(partnerId = restaurantProvider.lastDisplayedPartner!!.id,
          cart = cart, item = cartItem, supportsQuickAdd = true)
    }
  }

  public override fun lock() {
    this.lock.lock(this.trackedItem.menuItemId)
  }

  public override fun setQuantity(cartItem: CartItem) {
    quickAddButtonEnabledUseCase.setEnabled(enabled = false)
    // The cart is read before launching, so the coroutine works on the cart as it was at the call.
    val currentCart: Cart? = cartManager.currentCart
    viewModelScope.launch {
      val cartResult: Either<CartError, Cart> = updateOrDeleteItem(currentCart, cartItem)
      if (cartResult is Either.Left) {
        handleCartError(cartResult.a, cartItem)
      }
      // Runs after both a success and a handled failure.
      lock.unlock()
      quickAddButtonEnabledUseCase.setEnabled(enabled = true)
    }
  }
}

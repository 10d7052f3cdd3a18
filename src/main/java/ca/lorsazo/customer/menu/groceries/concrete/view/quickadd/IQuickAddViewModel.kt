/*
 * Declares the quick-add contract: a tracked cart item, flows of quantity state and button
 * enablement, a permission check, locking and quantity changes.
 */
package ca.lorsazo.customer.menu.groceries.concrete.view.quickadd

import androidx.lifecycle.ViewModel

import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.quickadd.QuickAddState

import kotlinx.coroutines.flow.Flow

public abstract class IQuickAddViewModel : ViewModel {
  public constructor() : super()

  public abstract var trackedItem: CartItem

  public abstract val quantityUpdate: Flow<QuickAddState>

  public abstract val buttonsEnabled: Flow<Boolean>

  public abstract val isAllowedOperation: Boolean

  public abstract fun lock()

  /**
   * In QuickAddViewModel, the item's quantity is the target amount, and zero removes the item.
   */
  public abstract fun setQuantity(cartItem: CartItem)
}

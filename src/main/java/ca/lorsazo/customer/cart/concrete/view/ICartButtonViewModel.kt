/*
 * Base view model contract: a click callback and a stream of button states.
 */
package ca.lorsazo.customer.cart.concrete.view

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

abstract class ICartButtonViewModel: ViewModel() {

    abstract fun buttonClicked()

    abstract val cartButtonState: Flow<CartButtonState>
}

/*
 * Passes each cart through unchanged as the reorder stream's final map step.
 */
package ca.lorsazo.customer.features.order.ui.history

import com.lorretor.lorsazo_android.model.Cart

internal object ReorderCartMapper : (Cart) -> Cart {

    override fun invoke(it: Cart): Cart {
        return it
    }
}

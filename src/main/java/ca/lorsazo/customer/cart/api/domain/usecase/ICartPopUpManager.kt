/*
 * Exposes cart popups as a Flow for collectors to observe.
 */
package ca.lorsazo.customer.cart.api.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.CartPopup
import kotlinx.coroutines.flow.Flow

interface ICartPopUpManager {

    val cartMessages: Flow<CartPopup>
}

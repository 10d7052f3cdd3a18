/*
 * Declares the status-tile view model contract, where callers request details by order number and
 * results arrive as DeliveryImageState values.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.KoinComponent
import ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage.DeliveryImageState

abstract class IOrderDeliveryImageStatusTileViewModel: ViewModel(), KoinComponent {
    abstract val deliveryImageDetails: MutableSharedFlow<DeliveryImageState>

    /**
     * Returns nothing, so results come only through deliveryImageDetails.
     */
    abstract fun getOrderDeliveryImageDetails(orderNumber: String)
}

/*
 * Fetches the delivery image for an order and streams its progress to the status tile as
 * DeliveryImageState values. The use case, remote config provider and analytics delegate are
 * injected through Koin. Each call to getOrderDeliveryImageDetails checks the feature flag, then
 * launches in viewModelScope and emits Loading, followed by either Success or Error. Both error
 * kinds also record a no-image analytics event.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile

import androidx.lifecycle.viewModelScope
import ca.lorsazo.customer.orderreview.api.domain.model.deliveryimage.DeliveryImageError
import ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage.DeliveryImageState
import ca.lorsazo.customer.orderreview.concrete.delegates.IDeliveryImageAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.domain.usecase.IGetDeliveryImageUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class OrderDeliveryImageStatusTileViewModel : IOrderDeliveryImageStatusTileViewModel() {

    val getDeliveryImage: IGetDeliveryImageUseCase by inject()
    val deliveryImageConfigProvider: IDeliveryImageRemoteConfigProvider by inject()
    private val deliveryImageAnalyticsDelegate: IDeliveryImageAnalyticsDelegate by inject()

    /**
     * Has no replay, so states emitted before the tile starts collecting are lost; collect before
     * requesting details.
     */
    override val deliveryImageDetails = MutableSharedFlow<DeliveryImageState>()

    override fun getOrderDeliveryImageDetails(orderNumber: String) {
        // When the flag is off nothing is emitted, not even Loading.
        if (deliveryImageConfigProvider.isDeliveryImageEnabled()) {
            viewModelScope.launch {
                deliveryImageDetails.emit(DeliveryImageState.Loading)
                // The first lambda handles the failure side, the second the loaded image.
                getDeliveryImage(orderNumber).fold(
                    {
                        when (it) {
                            is DeliveryImageError.EntityNotFoundError -> {
                                deliveryImageDetails.emit(DeliveryImageState.Error(it.message))
                                deliveryImageAnalyticsDelegate.onNoDeliveryImageAvailableViewed(
                                    orderNumber
                                )
                            }
                            is DeliveryImageError.ServerError -> {
                                // The wrapped error may be null, so the state can carry a null
                                // message.
                                deliveryImageDetails.emit(DeliveryImageState.Error(it.error?.message))
                                deliveryImageAnalyticsDelegate.onNoDeliveryImageAvailableViewed(
                                    orderNumber
                                )
                            }
                        }
                    },
                    {
                        deliveryImageDetails.emit(DeliveryImageState.Success(it))
                    }
                )
            }
        }
    }
}

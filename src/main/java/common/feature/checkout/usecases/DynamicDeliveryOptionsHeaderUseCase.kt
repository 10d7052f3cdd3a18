/*
 * Contract for getting the delivery options header, or null when none is available.
 */
package common.feature.checkout.usecases

import common.feature.checkout.model.DeliveryOptionsHeader

interface DynamicDeliveryOptionsHeaderUseCase {
    fun fetchInformation(): DeliveryOptionsHeader?
}
